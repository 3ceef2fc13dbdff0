package unnamed;

import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;

/**
 * Static throw helpers (each call throws; callers follow it with a return only to satisfy the
 * compiler), and throwIfFailed, kotlin.ResultKt.throwOnFailure for a coroutine's resume value.
 */
public final class Failures {

    public static void throwIfFailed(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void fail() {
        throw new IllegalStateException("Check failed.");
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void failWith(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }
}
