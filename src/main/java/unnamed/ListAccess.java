package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Index access of kotlin.collections.
 */
public final class ListAccess {
    public static Object getOrNull(List list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }
}
