package unnamed;

/**
 * Handles a failure; by default it goes to the current thread's uncaught-exception handler, as an
 * unhandled coroutine failure does.
 */
public interface ErrorHandler {
    default void handle(Throwable error) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }
}
