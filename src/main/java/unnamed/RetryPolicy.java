package unnamed;

/**
 * Allows the first attempt, and another one after a failure the filter accepts while fewer than
 * maxAttempts attempts have run.
 */
public class RetryPolicy {
    public ExceptionFilter exceptionFilter;
    public int maxAttempts = 3;

    public boolean canRetry(RetryContextSupport context) {
        Throwable failure = context.lastThrowable;
        if (failure != null && exceptionFilter != null && !exceptionFilter.handle(failure)) {
            return false;
        }
        return shouldRetry(context);
    }

    public boolean shouldRetry(RetryContextSupport context) {
        return context.lastThrowable == null || context.count < maxAttempts;
    }
}
