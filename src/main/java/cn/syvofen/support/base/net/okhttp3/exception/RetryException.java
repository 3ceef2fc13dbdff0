package cn.syvofen.support.base.net.okhttp3.exception;

import cn.syvofen.support.base.net.request.tag.RetryTag;

import java.io.IOException;

/**
 * Thrown by the async retry interceptors so the caller schedules the next try after the delay.
 */
public class RetryException extends IOException {
    private final int curRetryCount;
    private final int delay;
    private final RetryTag retryTag;

    public RetryException(int curRetryCount, int delay, IOException cause, RetryTag retryTag) {
        super(cause);
        this.curRetryCount = curRetryCount;
        this.delay = delay;
        this.retryTag = retryTag;
    }

    public int getCurRetryCount() {
        return curRetryCount;
    }

    public int getDelay() {
        return delay;
    }

    public RetryTag getRetryTag() {
        return retryTag;
    }

    @Override
    public synchronized IOException getCause() {
        return (IOException) super.getCause();
    }
}
