package unnamed;

import java.util.List;

/**
 * Index checks of a list view: the checks of IndexGuard.
 */
public final class ListIndexGuard {
    public static void checkElementIndex(List list, int index) {
        IndexGuard.checkElementIndex(list, index);
    }

    public static void checkRangeIndexes(int fromIndex, List list, int toIndex) {
        IndexGuard.checkRangeIndexes(fromIndex, list, toIndex);
    }
}
