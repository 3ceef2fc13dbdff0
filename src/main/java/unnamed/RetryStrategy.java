package unnamed;

/**
 * How a retrying async task waits: the wait in milliseconds before retry number retryTimes, and
 * how many retries it gets.
 */
public interface RetryStrategy {
    FrameTime checkBeforeExecute(int retryTimes, long elapsedTime, TaskResult lastResult);

    int getMaxRetryCount();
}
