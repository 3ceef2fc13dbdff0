package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * kotlin.collections array helpers reached through one name.
 */
public final class ArrayHelper {

    public static List asList(Object[] array) {
        return ArraysKt.asList(array);
    }

    public static ArrayList asMutableList(Object[] array) {
        return CollectionsKt.arrayListOf(array);
    }

    public static boolean contains(Object[] array, Object element) {
        return ArraysKt.contains(array, element);
    }

    /**
     * joinToString with every parameter at its default (mask 63): ", " between the elements.
     */
    public static String join(int mask, Object[] array) {
        return ArraysKt.joinToString(array, ", ", "", "", -1, "...", null);
    }
}
