package unnamed;

/**
 * The retry context of the operation running on this thread.
 */
public final class RetrySynchronizationManager {
    public static final ThreadLocal<RetryContextHolder> context = new ThreadLocal<>();

    private RetrySynchronizationManager() {
    }

    public static void clear() {
        context.remove();
    }
}
