package unnamed;

/**
 * The task center's default retry strategy: three retries with exponential backoff.
 */
public class DefaultRetryStrategy implements RetryStrategy {
    // Exponential backoff starting at one second, capped at ten minutes.
    @Override
    public FrameTime checkBeforeExecute(int attempt, long elapsed, TaskResult retryContext) {
        // Attempt 1 or lower waits 1000 ms, attempt 2 waits 2000 ms, attempt 10 waits 512000 ms.
        // Attempt 11 would wait 1024000 ms and is capped to 600000.
        long delay = 1000L * (long) Math.pow(2.0, Math.max(0, attempt - 1));
        long capped = delay > 600000L ? 600000L : delay;
        return new FrameTime(capped);
    }

    @Override
    public int getMaxRetryCount() {
        return 3;
    }
}
