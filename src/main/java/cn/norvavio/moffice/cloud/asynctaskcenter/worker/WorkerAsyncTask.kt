/*
 * Runs a Worker class as a long-lived, backed-up task that starts no sooner than one period after
 * its recorded start time. execute creates the worker by reflection, then blocks while it polls
 * for network, sleeps out the period and runs the worker in a supervised coroutine, joining it.
 * refreshTime is the shared state: execute stamps it, saveCurrRefresh restamps it and triggers a
 * backup, and onBackup writes it with the other settings. The task's identity is the class name
 * joined with the tag, and onComplete removes that name from the stored task list.
 */
package cn.norvavio.moffice.cloud.asynctaskcenter.worker

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import org.json.JSONException
import org.json.JSONObject
import unnamed.AbstractAsyncTask
import unnamed.AppContextHolder
import unnamed.Backup
import unnamed.Constraints
import unnamed.JsonConverterBuilder
import unnamed.JsonHelper
import unnamed.Logger3
import unnamed.PreferenceStore
import unnamed.TaskList
import unnamed.TaskName
import unnamed.WorkData
import unnamed.WorkResult
import unnamed.Worker

/**
 * refrestPeriod is compared with differences of System.currentTimeMillis, so it is in
 * milliseconds. tg becomes part of the task name.
 */
class WorkerAsyncTask<T : Worker>(
    c: Class<T>,
    private val refrestPeriod: Long,
    private val tg: String? = "asynctaskdefaultuserid",
    val datas: WorkData?,
    val constraints: Constraints?
) : AbstractAsyncTask() {
    companion object {
        const val WORKER_ASYNC_TAG = "WORKER_ASYNC_TAG"

        private const val SAVEKEY_REFRESH_PERIOD = "savekey_refresh_period"

        private const val SAVEKEY_REFRESH_TIME = "savekey_refresh_time"

        private const val SAVEKEY_WORKNAME = "savekey_workclassname"
        private const val SAVEKEY_TASKTAG = "savekey_tasktag"
        private const val SAVEKEY_DATA = "savekey_data"
        private const val SAVEKEY_CONSTAIN = "savekey_constain"
        /**
         * Interval between network checks while checkConstraints waits.
         */
        private const val WAIT_FOR_CONSTAIN_TIMEMILLIS = 5 * 1000L

        /**
         * Class "a.B" with a null tg gives "a.B_null", because the string template prints null.
         */
        fun buildTaskName(workerClassName: String, tg: String?): String = "${workerClassName}_$tg"
    }

    private var refreshTime = 0L

    val workerClassName = c.name

    val context = AppContextHolder.instance.appContext
    /**
     * A failing child does not cancel the supervisor. onCancel cancels the whole scope, which also
     * stops a worker that is running.
     */
    private val workerSupervisor = SupervisorJob()
    private val mScope: CoroutineScope = CoroutineScope(workerSupervisor + Dispatchers.Default)

    /**
     * 检测约束条件
     */
    suspend fun checkConstraints() {
        // Whatever the constraints object holds, only connectivity is awaited. The loop ends on
        // connect or cancel, and a missing app context skips the wait.
        if (constraints != null) {
            val ctx = AppContextHolder.instance.appContext ?: return
            while (!isCancel && !isNetworkConnected(ctx)) {
                delay(WAIT_FOR_CONSTAIN_TIMEMILLIS)
            }
        }
    }

    /**
     * 计算延迟开始的时间(第一次执行任务的时间)
     */
    suspend fun caculateDelay() {
        val now = System.currentTimeMillis()
        //上次执行开始到现在所经历的时间
        val delStartnow = now - refreshTime
        // execute has just stamped refreshTime, so the elapsed time is usually the network wait.
        // With a period of 60000 and a 10000 ms wait, the else branch sleeps 50000 before running.
        when {
            (delStartnow >= refrestPeriod) -> {
                saveCurrRefresh()
                return
            }
            // A start time in the future means the clock moved backwards, so the task runs at once
            // rather than sleeping for an overlong time.
            refreshTime > now -> {//修改时间了
                saveCurrRefresh()
                return
            }
            else -> {
                val elapsed = System.currentTimeMillis() - refreshTime
                if (elapsed < refrestPeriod) {//如果距离下次执行周期的时间大于0
                    //sleep一段时间，然后再执行
                    val delayTime = refrestPeriod - elapsed
                    delay(delayTime)
                }
            }
        }
        saveCurrRefresh()
    }

    /**
     * 创建worker
     */
    private fun createWorker(): Worker? {
        return try {
            // This needs a no-argument constructor. Any failure gives null, and execute then
            // returns an empty WorkResult without running.
            Class.forName(workerClassName).newInstance() as Worker
        } catch (e: Exception) {
            null
        }
    }

    private var mRunningJob: Job? = null

    /**
     * 执行任务
     */
    suspend fun executeAtTime(worker: Worker) : WorkResult {
        // The worker runs on Dispatchers.Default inside mScope, not on the runBlocking thread.
        // join suspends until it finishes or is cancelled, and the empty WorkResult is returned
        // either way.
        mRunningJob = mScope.launch {
            worker.apply {
                worker()
            }
        }
        mRunningJob?.let {
            it.join()
        }
        return WorkResult()
    }

    /**
     * 保存上次执行的时间
     */
    fun saveCurrRefresh() {
        // The stamp comes before executeBackup, so a backup written through onBackup carries this
        // start time.
        refreshTime = System.currentTimeMillis()
        executeBackup()
    }

    override fun enableBackup(): Boolean {
        return true
    }

    override fun execute(): WorkResult {
        // Setting the time here, before any wait, makes caculateDelay measure the period from this
        // call.
        refreshTime = System.currentTimeMillis()
        if (isCancel) return WorkResult()

        val worker = createWorker() ?: return WorkResult()
        return try {
            // The calling thread blocks through the network wait, the delay and the worker run.
            // Any exception yields an empty WorkResult.
            runBlocking {
                checkConstraints()
                caculateDelay()
                executeAtTime(worker)
            }
        } catch (e: Exception) {
            WorkResult()
        }
    }

    fun getPeriod(): Long = refrestPeriod

    override val taskName get() = TaskName(
        buildTaskName(workerClassName, tg)
    )

    fun getWorkerName(): String = workerClassName

    override val isLongLifcycle: Boolean get() = true

    override fun equals(other: Any?): Boolean {
        // Equality depends only on the task name, so two tasks with the same worker class and tag
        // are equal whatever their period or data.
        if (other != null && other is WorkerAsyncTask<*>) {
            if (other.taskName.name == taskName.name) {
                return true
            }
        }

        return false
    }

    override fun hashCode(): Int {
        var result = workerClassName.hashCode()
        // The hash is built from the same class name and tag that form the task name.
        result = 31 * result + (tg?.hashCode() ?: 0)
        return result
    }

    override fun onBackup(backup: Backup) {
        val json = backup.json
        try {
            // Each put has its own try, so one failing key does not stop the others from being
            // written.
            json.put(SAVEKEY_REFRESH_TIME, refreshTime)
        } catch (e: JSONException) {
        }
        try {
            json.put(SAVEKEY_REFRESH_PERIOD, refrestPeriod)
        } catch (e: JSONException) {
        }
        try {
            json.put(SAVEKEY_WORKNAME, workerClassName)
        } catch (e: JSONException) {
        }
        try {
            json.put(SAVEKEY_TASKTAG, tg)
        } catch (e: JSONException) {
        }
        datas?.apply {
            try {
                json.put(SAVEKEY_DATA, value.toString())
            } catch (e: JSONException) {
            }
        }
        constraints?.apply {
            val constraintJsonObj = JSONObject()
            // A fixed network type is stored, whatever the constraints object contains.
            constraintJsonObj.put("networkType", "CONNECT")
            try {
                json.put(SAVEKEY_CONSTAIN, constraintJsonObj.toString())
            } catch (e: JSONException) {
            }
        }
    }

    override fun onCancel() {
        super.onCancel()
        mScope.cancel()
    }

    override fun onComplete() {
        val taskName = this.taskName.name
        // Locking on the Logger3 class serializes the read, edit and write of the stored list
        // among callers that use the same lock.
        synchronized(Logger3::class.java) {
                 try {
                     PreferenceStore.getString(WORKER_ASYNC_TAG)?.let {
                         // The shared converter is created lazily on first use.
                         if (JsonHelper.gson == null) {
                             JsonHelper.gson = JsonConverterBuilder().apply {
                                 configure()
                             }.build()
                         }
                         JsonHelper.gson?.let { gson ->
                             val taskList = gson.fromJson(it, TaskList::class.java) ?: return
                             if (taskList.tasks() == null || taskList.tasks().isEmpty()) {
                                 return
                             }
                             val iter = taskList.tasks().iterator()
                             while (iter.hasNext()) {
                                 val itemBase = iter.next()
                                 // Every entry with this task's name is removed, duplicates
                                 // included, before the list is serialized back.
                                 if (TextUtils.equals(itemBase.name(), taskName)) {
                                     iter.remove()
                                 }
                             }
                             PreferenceStore.putString(WORKER_ASYNC_TAG, gson.toJson(taskList))
                         }
                     }
                 } catch (e: Exception) {
                 }
            }
        }

    fun isNetworkConnected(context: Context): Boolean {
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            // This returns false only when there is no active network or it is not connected.
            if (networkInfo == null || !networkInfo.isConnected) {
                return false
            }
            return true
        } catch (e: Exception) {
        }
        // Treated as connected when the network state cannot be read
        return true
    }
}
