package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null-safe equality over kotlin.jvm.internal.Intrinsics, and static throw helpers (each call
 * throws; callers follow it with a return only to satisfy the compiler).
 */
public final class Checks {

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwRuntimeMessage(String message) {
        throw new RuntimeException(message);
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
