/*
 * Replaces the timed retry wait with a CountDownLatch wait that another thread can end early
 * through wakeUp. Both onCancel and a task data bundle with KEY_WAKEUP set to true call wakeUp.
 * The latch is created and cleared under mCreateLock. wakeUp also resets the retry count and wait
 * time, so a woken task starts its retries over.
 */
package cn.norvavio.moffice.cloud.asynctaskcenter.retry;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.WakeUpCompanion;
import unnamed.CloudTaskHolder;

public abstract class AsbtractRetryWithWakeUpAsyncTask extends AbstractRetryAsyncTask {
    public static final WakeUpCompanion Companion = new WakeUpCompanion();
    public static final String KEY_WAKEUP = "KEY_ABSTRACTTASK_WAKEUP";
    private Object mCreateLock;
    private CountDownLatch mWaitingLock;

    public AsbtractRetryWithWakeUpAsyncTask() {
        mCreateLock = new Object();
    }

    private final CountDownLatch createWaittingLock() {
        return new CountDownLatch(1);
    }

    public void beforeWaiting() {
    }

    /**
     * until is used as a timeout in milliseconds, and beforeWaiting runs after the latch exists
     * and before blocking. After the wait ends by wake-up or timeout, the field is cleared only if
     * it still holds the same latch, so a newer latch is left alone.
     */
    @Override
    public void doWait(long until) {
        synchronized (mCreateLock) {
            if (mWaitingLock == null) {
                mWaitingLock = createWaittingLock();
            }
        }
        beforeWaiting();
        try {
            CountDownLatch lock = mWaitingLock;
            if (lock != null) {
                lock.await(until, TimeUnit.MILLISECONDS);
                synchronized (mCreateLock) {
                    if (mWaitingLock == lock) {
                        mWaitingLock = null;
                    }
                }
            }
        } catch (Throwable th) {
            // An interrupted wait ends early and the interrupt status is kept for the caller.
            if (th instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            th.getMessage();
        }
    }

    @Override
    public abstract CloudTaskHolder getTaskName();

    @Override
    public boolean isWaitingForRetry() {
        // A latch whose wait timed out is dropped, so this turns false once the wait ends.
        CountDownLatch countDownLatch = mWaitingLock;
        return countDownLatch != null && countDownLatch.getCount() > 0;
    }

    @Override
    public void onCancel() {
        wakeUp();
    }

    /**
     * A null bundle, or one without KEY_WAKEUP, returns null without reaching the superclass. With
     * the key present, the bundle is passed on whether its value is true or false, and only true
     * wakes the task.
     */
    @Override
    public Bundle setTaskData(Bundle bundle) {
        if (bundle == null) return null;
        if (!bundle.containsKey(KEY_WAKEUP)) {
            return null;
        }
        if (bundle.getBoolean(KEY_WAKEUP, false)) {
            wakeUp();
        }
        return super.setTaskData((Bundle) bundle);
    }

    public final void wakeUp() {
        synchronized (mCreateLock) {
            CountDownLatch lcok = mWaitingLock;
            if (lcok != null) {
                if (lcok != null) {
                    lcok.countDown();
                }
            }
            mWaitingLock = null;
            resetRetryTime();
        }
    }
}
