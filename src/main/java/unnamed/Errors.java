package unnamed;

import java.io.FileNotFoundException;

import kotlin.NoWhenBranchMatchedException;

/**
 * Static throw helpers (each call throws; callers follow it with a return only to satisfy the
 * compiler). Failed checks throw IllegalStateException, failed requirements
 * IllegalArgumentException.
 */
public final class Errors {

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    public static void indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void notFound(Object path, String message) {
        throw sneakyThrow(new FileNotFoundException(message + path));
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
