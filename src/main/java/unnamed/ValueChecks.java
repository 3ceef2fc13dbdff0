package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null-safe equality over kotlin.jvm.internal.Intrinsics and a float zero test.
 */
public final class ValueChecks {

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean isZero(float value) {
        return value == 0.0f;
    }
}
