package unnamed;

import kotlin.collections.ArraysKt;

/**
 * Kotlin's Array.joinToString() with its defaults (", " between elements).
 */
public final class ArrayJoin {
    private ArrayJoin() {
    }

    public static String joinToString(int mask, Object[] array) {
        return ArraysKt.joinToString(array, ", ", "", "", -1, "...", null);
    }
}
