/*
 * Tracks one request sent through an IHttpManager using a status that goes from INIT to RUNNING,
 * between RUNNING and WAITING_FOR_RETRY, then to FINISHED, plus a canceled flag. start,
 * waitForRetry and finish move the status only from the states they accept, and reset is the only
 * method that returns it to INIT. cancel picks its action from that status and from the
 * ITaskSymbol, which must be set through setTaskSymbol before cancel or isExecuted is called.
 * Subclasses add cleanup through beforeCancel and afterCancel.
 */
package cn.syvofen.support.base.net.bean;

import cn.syvofen.support.base.net.bridge.IHttpManager;
import cn.syvofen.support.base.net.bridge.ITaskSymbol;
import cn.syvofen.support.base.net.log.LogWrapper;
import cn.syvofen.support.base.net.okhttp3.thread.AsyncHandler;

/***ForDex Class*********************************************
 * 请求任务
 ***********************************************************/
public class RequestTask {
    /**
     * Statuses are compared only with ==, so the code does not depend on their numeric order.
     */
    public static final int STATUS_INIT = 1;

    public static final int STATUS_RUNNING = 2;

    public static final int STATUS_WAITING_FOR_RETRY = 3;

    public static final int STATUS_FINISHED = 4;

    //任务标签
    protected String tag;
    //请求地址
    protected String url;
    //任务状态,初始状态|运行状态|等待重试状态|完成状态
    protected int status;
    //是否已经被取消
    protected boolean canceled;
    //是否打印日志的开关
    protected boolean recordLog;

    protected ITaskSymbol taskSymbol;
    protected IHttpManager httpClient;

    public RequestTask(String tag, String url, IHttpManager manager, boolean recordLog) {
        this.tag = tag;
        this.url = url;
        this.httpClient = manager;
        this.recordLog = recordLog;

        this.status = STATUS_INIT;
    }

    /**
     * Called by cancel after canceled is set, with 2 for a task waiting for retry or 1 for a
     * running one; empty here.
     */
    public void afterCancel(int cancelMode) {

    }

    /**
     * Called by cancel only on the running path, before taskSymbol.cancel(); empty here.
     */
    public void beforeCancel() {

    }

    /**
     * cancel自身任务
     *
     * @return 取消结果,1:正在运行中任务，触发取消操作，2:等待重试中的任务，触发取消操作，3:已经是取消状态，4:没有在队列中，说明任务已经完结
     */
    public int cancel() {
        // Holds the same monitor as finish, start and the other synchronized methods, so the
        // status cannot change between the checks below.
        synchronized (this) {
            if (canceled) {
                if (recordLog) {
                    LogWrapper.d("[RequestTask.cancel] already canceled from self");
                }
                return 3;
            }

            // The symbol can be cancelled without going through this method; copying that into
            // canceled makes the next call return 3 at the first check.
            if (taskSymbol.isCanceled()) {
                if (recordLog) {
                    LogWrapper.d("[RequestTask.cancel] already canceled from taskSymbol");
                }
                canceled = true;
                return 3;
            }

            // Removes AsyncHandler messages keyed by this task's hashCode, then finish() moves
            // WAITING_FOR_RETRY to FINISHED before the symbol is notified.
            if (status == RequestTask.STATUS_WAITING_FOR_RETRY) {
                int code = this.hashCode();
                AsyncHandler.getInstance().removeMessages(code);

                if (recordLog) {
                    LogWrapper.d("[RequestTask.cancel]  cancel success, when wait for retry");
                }

                finish();
                taskSymbol.notifyOnCancel();
                canceled = true;

                afterCancel(2);

                //唤醒可能在等待该任务的线程
                try {
                    // notifyAll is allowed here because the block holds this object's monitor.
                    this.notifyAll();
                } catch (Exception e) {
                    //忽略
                }

                return 2;
            }

            // The status is not changed on this path and stays RUNNING until finish() is called.
            if (httpClient.isTaskRunning(tag, this)) {
                beforeCancel();

                taskSymbol.cancel();

                if (recordLog) {
                    LogWrapper.d("[RequestTask.cancel] cancel success, when normal processing");
                }
                canceled = true;
                afterCancel(1);
                return 1;
            }

            if (recordLog) {
                LogWrapper.d("[RequestTask.cancel] task already finished");
            }
            // canceled stays false, so a later call repeats the same checks.
            return 4;
        }
    }

    public synchronized void finish() {
        if (recordLog) {
            LogWrapper.d("[RequestTask.finish] old status=" + status);
        }

        // Calling this on INIT or FINISHED leaves the status unchanged, so repeated calls change
        // nothing.
        if (status == RequestTask.STATUS_RUNNING || status == RequestTask.STATUS_WAITING_FOR_RETRY) {
            status = RequestTask.STATUS_FINISHED;
        }

        if (recordLog) {
            LogWrapper.d("[RequestTask.finish] new status=" + status);
        }
    }

    public synchronized int getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }

    /**
     * Delegates to the symbol, so it throws NullPointerException if setTaskSymbol was never
     * called.
     */
    public synchronized boolean isExecuted() {
        return taskSymbol.isExecuted();
    }

    public boolean isRecordLog() {
        return recordLog;
    }

    /**
     * Clears canceled so cancel and pause run their checks again; taskSymbol is left unchanged.
     */
    public synchronized void reset() {

        status = RequestTask.STATUS_INIT;
        canceled = false;
    }

    public synchronized void setTaskSymbol(ITaskSymbol remoteCall) {
        this.taskSymbol = remoteCall;
    }

    /**
     * Example: INIT or WAITING_FOR_RETRY becomes RUNNING, while a FINISHED task stays FINISHED, so
     * a task cannot be restarted without reset().
     */
    public synchronized void start() {
        if (recordLog) {
            LogWrapper.d("[RequestTask.start] old status=" + status);
        }

        if (status == RequestTask.STATUS_INIT || status == RequestTask.STATUS_WAITING_FOR_RETRY) {
            status = RequestTask.STATUS_RUNNING;
        }

        if (recordLog) {
            LogWrapper.d("[RequestTask.start] new status=" + status);
        }
    }

    /**
     * Only RUNNING moves to WAITING_FOR_RETRY, and that status is what lets cancel and
     * DownloadTask.pause remove the pending retry message.
     */
    public synchronized void waitForRetry() {
        if (recordLog) {
            LogWrapper.d("[RequestTask.waitForRetry] old status=" + status);
        }

        if (status == STATUS_RUNNING) {
            status = RequestTask.STATUS_WAITING_FOR_RETRY;
        }

        if (recordLog) {
            LogWrapper.d("[RequestTask.waitForRetry] new status=" + status);
        }
    }
}
