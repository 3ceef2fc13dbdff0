package unnamed;

/**
 * Decides which failures may be retried.
 */
public interface ExceptionFilter {
    boolean handle(Throwable throwable);
}
