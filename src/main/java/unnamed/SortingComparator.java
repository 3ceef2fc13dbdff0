package unnamed;

import java.io.File;
import java.util.Comparator;

/**
 * Comparators selected by kind. Kind 11 orders report files oldest first (by last change), the
 * order in which the report upload service frees space.
 */
public final class SortingComparator implements Comparator<Object> {
    public final int kind;

    public SortingComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 11:
                return Long.compare(((File) a).lastModified(), ((File) b).lastModified());
            default:
                throw new IllegalStateException("no comparator of kind " + this.kind);
        }
    }
}
