package unnamed;

import android.util.Log;

import java.util.NoSuchElementException;

/**
 * Static throw helpers (each call throws; callers follow it with a return only to satisfy the
 * compiler), and warn, which logs the joined parts.
 */
public final class Preconditions {

    public static void throwRuntimeMessage(String message) {
        throw new RuntimeException(message);
    }

    public static void throwRuntime(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    public static void warn(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        Log.w("Preconditions", sb.toString());
    }
}
