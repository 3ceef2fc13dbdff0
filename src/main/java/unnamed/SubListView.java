/*
 * A mutable List view of a slice of an ObservableStateList: the backing indices from offset up to
 * offset+size. Each access first compares the backing list's modification count with the count
 * this view last saw, and throws if something else changed the list. Each write through the view
 * adjusts the local size and stores the new count, so the view's own writes do not trip that
 * check. retainAll rewrites the list through a persistent builder inside a retry loop over
 * snapshot records.
 */
package unnamed;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.ranges.RangesKt;

public final class SubListView implements List, MutableListMarker {
    public final int offset;
    public final ObservableStateList backing;
    /**
     * The backing list's modification count as last seen by this view, either at construction or
     * after its own latest write.
     */
    public int modCount;
    /**
     * Tracked locally because the backing list's length also counts elements outside the view. For
     * example, offset 2 and endIndex 5 give size 3, which covers backing indices 2, 3 and 4.
     */
    public int size;

    public SubListView(ObservableStateList backing, int offset, int endIndex) {
        this.offset = offset;
        this.backing = backing;

        this.modCount = SnapshotListOps.getModification(backing);
        this.size = endIndex - offset;
    }

    /**
     * A write made directly to the backing list, or through another view, changes its count and
     * makes this check throw.
     */
    public final void checkForComodification() {
        if (SnapshotListOps.getModification(this.backing) != this.modCount) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean add(Object obj) {
        this.checkForComodification();
        // Appends at the view's end, not the list's end. With offset 2 and size 3, the element
        // goes in at backing index 5.
        this.backing.add(this.offset + this.size, obj);
        this.size += 1;
        // Re-syncing after the view's own write keeps the next check from throwing.
        this.modCount = SnapshotListOps.getModification(this.backing);
        return true;
    }

    @Override
    public final void add(int index, Object obj) {
        this.checkForComodification();
        this.backing.add(index + this.offset, obj);
        this.size += 1;
        this.modCount = SnapshotListOps.getModification(this.backing);
    }

    @Override
    public final boolean addAll(Collection elements) {
        return this.addAll(this.size, elements);
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        this.checkForComodification();
        // Size grows only when the backing list reports a change.
        boolean changed = this.backing.addAll(index + this.offset, elements);
        if (changed) {
            this.size += elements.size();
            this.modCount = SnapshotListOps.getModification(this.backing);
        }
        return changed;
    }

    @Override
    public final void clear() {
        // An empty view returns without running the modification check.
        if (this.size > 0) {
            this.checkForComodification();
            // The range end is exclusive, so exactly the view's size elements are removed.
            this.backing.removeRange(this.offset, this.size + this.offset);
            this.size = 0;
            this.modCount = SnapshotListOps.getModification(this.backing);
        }
    }

    @Override
    public final boolean contains(Object element) {
        return this.indexOf(element) >= 0;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        if (elements instanceof Collection && elements.isEmpty()) {
            return true;
        }
        for (Object item : elements) {
            if (!this.contains(item)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int index) {
        this.checkForComodification();
        SnapshotListOps.checkIndex(index, this.size);
        return this.backing.get(this.offset + index);
    }

    @Override
    public final int indexOf(Object obj) {
        this.checkForComodification();
        // Scans backing indices from offset up to offset+size and returns a view-relative index.
        // For example, with offset 2, a match at backing index 4 returns 2.
        Iterator iter = RangesKt.until(this.offset, this.size + this.offset).iterator();
        while (((IntRangeIterator) iter).hasMore) {
            int idx = ((IntIteratorBase) iter).nextInt();
            if (StringUtils2.areEqual(obj, this.backing.get(idx))) {
                return idx - this.offset;
            }
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final Iterator iterator() {
        return this.listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        this.checkForComodification();
        // Scans the same range backwards, so the last match is found first.
        for (int idx = (this.size + this.offset) - 1; idx >= this.offset; idx += -1) {
            if (StringUtils2.areEqual(obj, this.backing.get(idx))) {
                return idx - this.offset;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    @Override
    public final ListIterator listIterator(int index) {
        this.checkForComodification();
        IntHolder currIndex = new IntHolder();
        // The iterator's cursor starts one before index, so its first next returns the element at
        // index.
        currIndex.value = index - 1;
        return new SubListIterator(currIndex, this);
    }

    @Override
    public final Object remove(int index) {
        this.checkForComodification();
        Object obj = this.backing.remove(this.offset + index);
        this.size -= 1;
        this.modCount = SnapshotListOps.getModification(this.backing);
        return obj;
    }

    @Override
    public final boolean remove(Object element) {
        // Removes only the first occurrence.
        int idx = this.indexOf(element);
        if (idx >= 0) {
            this.remove(idx);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean removeAll(Collection elements) {
        boolean didRemove = false;
        for (Object item : elements) {
            // remove runs before didRemove is checked, so every item is tried, and each item
            // removes at most one occurrence.
            if (this.remove(item) || didRemove) {
                didRemove = true;
            }
        }
        return didRemove;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        this.checkForComodification();

        // The end is computed once from the current size and is used on every retry.
        var backing = this.backing;
        var offset = this.offset;
        var endOffset = this.offset + this.size;
        // Used after the loop: the drop in backing size is the number of elements removed.
        var oldSize = backing.size();

        // Retry until the new list is written without a conflicting concurrent modification.
        boolean success;
        do {
            int snapshotCount;
            PersistentListBase previous;
            // Reading under the lock keeps the modification count and the list from the same
            // record.
            synchronized (SnapshotListOps.sync) {
                var layer = (StateListRecord) SnapshotKernel.current(backing.firstRecord);
                snapshotCount = layer.modification;
                previous = layer.list;
            }

            var mutableList = previous.builder();
            // Only the view's slice of the builder is filtered, so elements outside the view stay
            // as they were.
            mutableList.subList(offset, endOffset).retainAll(elements);
            var updated = mutableList.build();
            // An unchanged result leaves the loop without writing.
            if (StringUtils2.areEqual(updated, previous)) {
                break;
            }

            var firstRecord = backing.firstRecord;
            SnapshotBase currentTransaction;
            synchronized (SnapshotKernel.lock) {
                currentTransaction = SnapshotKernel.currentSnapshot();
                var updatedLayer = (StateListRecord) SnapshotKernel.writableRecord(firstRecord, backing, currentTransaction);
                // If attemptUpdate reports failure, the loop rereads the current record and
                // rebuilds the list from it.
                success = SnapshotListOps.attemptUpdate(updatedLayer, snapshotCount, updated, true);
            }
            // Observers are notified outside the lock, once per write attempt.
            SnapshotKernel.notifyWrite(currentTransaction, backing);
        } while (!success);

        // For example, a backing list of 10 with a 4-element view that keeps 1 ends at 7, so
        // removedCount is 3 and size drops from 4 to 1.
        var removedCount = oldSize - backing.size();
        if (removedCount > 0) {
            this.modCount = SnapshotListOps.getModification(this.backing);
            this.size -= removedCount;
        }
        return removedCount > 0;
    }

    @Override
    public final Object set(int index, Object obj) {
        // The index is checked against the view's size before the backing list is touched.
        SnapshotListOps.checkIndex(index, this.size);
        this.checkForComodification();
        Object obj2 = this.backing.set(index + this.offset, obj);
        this.modCount = SnapshotListOps.getModification(this.backing);
        return obj2;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final List subList(int fromIndex, int endIndex) {
        // Requires 0 ≤ fromIndex ≤ endIndex ≤ size. Offsets add up, so subList(1, 3) of a view at
        // offset 2 covers backing indices 3 and 4.
        if (!(0 <= fromIndex) || !(fromIndex <= endIndex) || !(endIndex <= this.size)) {
            ErrorHelpers.throwIllegalArgument("fromIndex or toIndex are out of bounds");
        }
        this.checkForComodification();
        return new SubListView(this.backing, fromIndex + this.offset, endIndex + this.offset);
    }

    @Override
    public final Object[] toArray() {
        // Fills the array through this view's own size and iterator.
        return CollectionArrays.toArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return CollectionArrays.toArrayInto(this, array);
    }
}
