/*
 * Runs a WorkerAsyncTask's worker repeatedly: checks constraints, calls doWork, saves the refresh
 * state, computes the next delay, and loops. It stops when the task is cancelled or doWork returns
 * WorkRet.cancel.
 */
package unnamed

import cn.norvavio.moffice.cloud.asynctaskcenter.worker.WorkerAsyncTask

private suspend fun executeWorkerAtTime(task: WorkerAsyncTask, worker: Worker): Any? =
    task.executeAtTime(worker)

private suspend fun runWorkerLoop(task: WorkerAsyncTask, worker: Worker) {
    if (task.isCancel) return
    task.checkConstraints()
    while (true) {
        if (!task.isCancel) {
            val result = worker.doWork(task.context, task.datas)
            if (result == WorkRet.cancel) {
                (task::workerClassName).toString()
                return
            }
            if (!task.isCancel) task.saveCurrRefresh()
        }
        // caculateDelay runs even when a cancelled task skipped doWork, and cancellation is
        // checked again right after it.
        task.caculateDelay()
        if (task.isCancel) return
        task.checkConstraints()
    }
}
