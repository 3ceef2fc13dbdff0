/*
 * Read-only window over a persistent list covering indexes from offset up to end, reading elements
 * from the source on each get instead of copying them.
 */
package unnamed;

import java.util.List;

public final class ListSubView extends ReadOnlyListBase {
    public final int offset;
    public final PersistentListBase source;
    public final int size;

    public ListSubView(PersistentListBase source, int offset, int end) {
        super(0);
        this.source = source;
        this.offset = offset;
        // Bounds are checked against the source before size is set; e.g. offset 2 and end 5 give a
        // view of 3 items.
        RuntimeChecks.checkRangeIndexes(offset, end, source.getSize());
        this.size = end - offset;
    }

    @Override
    public final Object get(int index) {
        RuntimeChecks.checkElementIndex(index, this.size);
        return this.source.get(this.offset + index);
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        RuntimeChecks.checkRangeIndexes(fromIndex, toIndex, this.size);
        // A view of a view maps back onto the same source by adding offset; e.g. subList(1, 2) of
        // a view at offset 2 spans source indexes 3 to 4.
        return new ListSubView(this.source, fromIndex + this.offset, toIndex + this.offset);
    }
}
