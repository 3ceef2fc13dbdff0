package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null-safe equality over kotlin.jvm.internal.Intrinsics.
 */
public final class UninitializedPoison {

    public static boolean equalsNullSafe(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
