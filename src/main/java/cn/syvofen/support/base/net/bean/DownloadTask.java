/*
 * Extends RequestTask with pause and resume for a download driven by an InternalDownloadTask. It
 * hooks the base cancel flow to stamp download status 6 before a running task is cancelled and to
 * delete the file when cancel happens during a retry wait. pause repeats cancel's checks but
 * records status 4 and notifies the task symbol of a pause. resume resets this task and hands the
 * same request back to the IHttpManager with its retry order set to 0.
 */
package cn.syvofen.support.base.net.bean;

import cn.syvofen.support.base.net.bridge.IHttpManager;
import cn.syvofen.support.base.net.log.LogWrapper;
import cn.syvofen.support.base.net.okhttp3.helper.InternalDownloadTask;
import cn.syvofen.support.base.net.okhttp3.thread.AsyncHandler;

/***ForDex Class*********************************************
 * 下载任务,可暂停、恢复
 ***********************************************************/
public class DownloadTask extends RequestTask {

    private InternalDownloadTask internalDownloadTask;

    public DownloadTask(String tag, String url, InternalDownloadTask downloadTask, IHttpManager httpClient, boolean recordLog) {
        super(tag, url, httpClient, recordLog);
        this.internalDownloadTask = downloadTask;
    }

    /**
     * RequestTask.cancel passes 2 on the waiting-for-retry path and 1 after cancelling a running
     * task; mode 1 leaves the file on disk.
     */
    @Override
    public void afterCancel(int cancelMode) {
        //在[等待重试]状态下被cancel,则将文件从硬盘中删除
        if (cancelMode == 2) {
            internalDownloadTask.deleteFile();
        }
    }

    /**
     * Runs inside cancel's synchronized block just before taskSymbol.cancel(), so status 6 is
     * recorded before the cancellation is signalled.
     */
    @Override
    public void beforeCancel() {
        internalDownloadTask.setDownloadStatus(6);
    }

    public int getDownloadStatus() {
        return internalDownloadTask.getDownloadStatus();
    }

    /**
     * 暂停下载任务
     *
     * @return 暂停结果
     */
    public boolean pause() {

        // pause sets canceled just as cancel does, so a paused task reports isCanceled() true and
        // cannot be paused again until resume() calls reset().
        if (canceled) {
            if (recordLog) {
                LogWrapper.d("[DownloadTask.pause] already canceled from self");
            }
            return false;
        }

        // The symbol was cancelled elsewhere; copying that into canceled lets the next call return
        // at the first check.
        if (taskSymbol.isCanceled()) {
            if (recordLog) {
                LogWrapper.w("[DownloadTask.pause] already canceled from taskSymbol");
            }
            canceled = true;
            return false;
        }

        // Drops pending AsyncHandler messages keyed by this task's hashCode, the same key cancel
        // uses, then finishes the task and reports a pause rather than a cancel.
        if (status == RequestTask.STATUS_WAITING_FOR_RETRY) {
            int code = this.hashCode();
            AsyncHandler.getInstance().removeMessages(code);

            if (recordLog) {
                LogWrapper.d("[DownloadTask.pause] cancel success, when wait for retry");
            }

            finish();
            taskSymbol.notifyOnPause();
            internalDownloadTask.setDownloadStatus(4);

            canceled = true;
            return true;
        }

        // Unlike the retry branch, this branch does not call finish() or notifyOnPause(); it sets
        // status 4 and cancels the symbol.
        if (httpClient.isTaskRunning(tag, this)) {
            internalDownloadTask.setDownloadStatus(4);
            taskSymbol.cancel();

            if (recordLog) {
                LogWrapper.e("[DownloadTask.pause] cancel success, when normal processing");
            }

            canceled = true;
            return true;
        }

        // The task is neither waiting nor running, so nothing changes and canceled stays as it
        // was.
        if (recordLog) {
            LogWrapper.w("[DownloadTask.pause] task already finished");
        }
        return false;
    }

    /**
     * 继续下载任务
     *
     * @return 继续下载结果
     */
    public boolean resume() {

        //等待重试中的任务不允许恢复
        if (status == RequestTask.STATUS_WAITING_FOR_RETRY) {
            return false;
        }

        // Nothing else happens unless the InternalDownloadTask agrees to resume. On success,
        // reset() clears canceled and returns the status to INIT, and the retry order goes back to
        // 0 so retry counting starts over before the request is resubmitted.
        boolean resume = internalDownloadTask.resume();
        if (resume) {
            reset();
            internalDownloadTask.getRequest().setCurRetryOrder(0);
            httpClient.resumeDownloadFileAsync(internalDownloadTask.getRequest(), this, internalDownloadTask);
        }

        return resume;
    }
}
