package unnamed

import cn.norvavio.moffice.cloud.asynctaskcenter.worker.WorkerAsyncTask
import com.google.gson.Gson

/**
 * Starts periodic workers as WorkerAsyncTasks in the task center and keeps the list of enqueued
 * ones under WorkerAsyncTask.WORKER_ASYNC_TAG.
 */
object WorkerManager {
    private const val DEFAULT_TAG = "asynctaskdefaultuserid"

    fun createTaskName(workerClassName: String, tag: String?): TaskName =
        TaskName(WorkerAsyncTask.buildTaskName(workerClassName, tag ?: DEFAULT_TAG))

    fun isWorkerRunning(tag: String?, workerClass: Class<*>): Boolean =
        CloudTaskHolder.instance.isTaskRunning(createTaskName(workerClass.name, tag).name)

    fun enqueue(request: WorkerRequest) {
        val task = WorkerAsyncTask(request.workerClass, request.period, request.tag, request.data, null)
        val name = task.taskName.name
        synchronized(Logger3::class.java) {
            val gson = Gson()
            val list = PreferenceStore.getString(WorkerAsyncTask.WORKER_ASYNC_TAG)?.let { gson.fromJson(it, TaskList::class.java) } ?: TaskList()
            if (list.tasks().none { it.name() == name }) {
                list.tasks().add(TaskList.Item(name, request.workerClass.name, request.period, request.tag))
                PreferenceStore.putString(WorkerAsyncTask.WORKER_ASYNC_TAG, gson.toJson(list))
            }
        }
        CloudTaskHolder.instance.taskCenter.execute(task)
    }

    fun cancelAll() {
        val list = PreferenceStore.getString(WorkerAsyncTask.WORKER_ASYNC_TAG)?.let { Gson().fromJson(it, TaskList::class.java) } ?: return
        for (item in list.tasks()) {
            CloudTaskHolder.instance.cancelTask(TaskName(item.name()))
        }
    }
}
