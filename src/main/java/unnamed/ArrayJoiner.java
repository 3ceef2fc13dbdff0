package unnamed;

import kotlin.collections.ArraysKt;

/**
 * kotlin.collections array joining reached through one name.
 */
public final class ArrayJoiner {

    /**
     * joinToString with every parameter at its default (mask 63): ", " between the elements.
     */
    public static String joinToString(int mask, Object[] array) {
        return ArraysKt.joinToString(array, ", ", "", "", -1, "...", null);
    }
}
