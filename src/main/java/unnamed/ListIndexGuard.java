package unnamed;

import java.util.List;

/**
 * Index checks of a list view.
 */
public final class ListIndexGuard {
    public static void checkElementIndex(List list, int index) {
        if (index < 0 || index >= list.size()) {
            throw new IndexOutOfBoundsException("index (" + index + ") is out of bound of [0, " + list.size() + ")");
        }
    }

    public static void checkRangeIndexes(int fromIndex, List list, int toIndex) {
        if (fromIndex < 0 || toIndex > list.size()) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + list.size());
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }
}
