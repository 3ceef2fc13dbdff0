/*
 * Runs a task's doExecute and repeats it while the task asks for another try and the retry limit
 * allows. The subclass calls setRetryNext(true) during doExecute to request a retry. execute then
 * clears the flag, counts the attempt and lets the RetryStrategy compute a wait from the count,
 * the previous wait and the last result. It blocks for that wait and runs doExecute again. The
 * strategy is created lazily, once, through the overridable createRetryStrategy.
 */
package cn.norvavio.moffice.cloud.asynctaskcenter.retry;

import kotlinx.coroutines.BuildersKt;
import unnamed.AbstractAsyncTask;
import unnamed.CloudTaskHolder;
import unnamed.WaitTimeCoroutine;
import unnamed.TaskResult;
import unnamed.RetryStrategy;
import kotlin.coroutines.EmptyCoroutineContext;
import unnamed.DefaultRetryStrategy;

public abstract class AbstractRetryAsyncTask extends AbstractAsyncTask {
    private boolean mWaiting;

    private boolean needRetry;

    private int retryCount;
    private RetryStrategy retryStrategy;
    /**
     * Wait chosen for the last retry; it is passed back to the strategy so the next wait can be
     * derived from it, and zero means no wait.
     */
    private long currWaitTime;

    private void checkRetry(TaskResult reuslt) {
        if (retryCount > 0) {
            currWaitTime = getRetryStrategy().
                  checkBeforeExecute(retryCount, currWaitTime, reuslt).nanos;
        }
        if (currWaitTime != 0) doWait(currWaitTime);
    }

    private RetryStrategy getRetryStrategy() {
        if (retryStrategy == null){
            retryStrategy = createRetryStrategy();
        }
        return retryStrategy;
    }

    public RetryStrategy createRetryStrategy(){
        return new DefaultRetryStrategy();
    }

    /**
     * Blocks the calling thread in runBlocking until the wait coroutine finishes, with mWaiting
     * true meanwhile; an InterruptedException is rethrown unchecked through sneakyThrow.
     */
    public void doWait(long until) {
        mWaiting = true;
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (new WaitTimeCoroutine(until, null)));
        } catch (InterruptedException e) {
            throw sneakyThrow(e);
        }
        mWaiting = false;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public abstract TaskResult doExecute();

    @Override
    public abstract CloudTaskHolder getTaskName();

    @Override
    public TaskResult execute() {
        TaskResult result = doExecute();
        // With a strategy maximum of 3 and a doExecute that always requests a retry, doExecute
        // runs 4 times. retryCount is not reset here, so a later execute call gets only the
        // retries that are left unless resetRetryTime was called.
        while (needRetry && retryCount < getMaxRetryCount()) {
            needRetry = false;
            ++retryCount;
            checkRetry(result);
            // An interrupted wait ends the retries.
            if (Thread.currentThread().isInterrupted()) break;
            result = doExecute();
        }
        return result;
    }

    public int getMaxRetryCount() {
        return getRetryStrategy().getMaxRetryCount();
    }

    public final int getRetryCount() {
        return retryCount;
    }

    public final boolean isNeedRetryNext() {
        return needRetry;
    }

    public final boolean isRetry() {
        return retryCount != 0;
    }

    public boolean isWaitingForRetry() {
        return mWaiting;
    }

    public final void resetRetryTime() {
        retryCount = 0;
        currWaitTime = 0;
    }

    public final void setRetryNext(boolean retry) {
        needRetry = retry;
    }
}
