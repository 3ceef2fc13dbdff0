package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;

/**
 * Array helpers over kotlin.collections.ArraysKt.
 */
public final class ArrayHelpers {

    public static void fill(long[] array, long value) {
        ArraysKt.fill(array, value, 0, array.length);
    }

    public static void clearRange(Object[] array, int fromIndex, int toIndex) {
        ArraysKt.fill(array, null, fromIndex, toIndex);
    }

    public static int lastIndex(long[] array) {
        return ArraysKt.getLastIndex(array);
    }

    public static <T> Set<T> toSet(T[] array) {
        return ArraysKt.toSet(array);
    }

    public static <T> List<T> filterNotNull(T[] array) {
        return ArraysKt.filterNotNull(array);
    }

    // A group of rulers printed with the same prefix and postfix as a single named one.
    public static String joinRectRulers(int mask, Object[] array) {
        return ArraysKt.joinToString(array, ", ", "RectRulers(", ")", -1, "...", null);
    }
}
