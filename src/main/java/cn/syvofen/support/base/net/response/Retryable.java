package cn.syvofen.support.base.net.response;

/**
 * Asked before a failed request is tried again.
 */
public interface Retryable<R> {

    /**
     * @return the delay in ms to wait before the next try
     */
    int onRetryBackground(R request, int retryCount, int delay, Exception e);
}
