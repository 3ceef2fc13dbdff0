/*
 * Presents the range fromIndex (inclusive) to toIndex (exclusive) of a delegate list as a mutable
 * list. View-relative indexes are shifted by fromIndex before each delegate call. Every insertion
 * or removal through the view moves toIndex, so size stays toIndex − fromIndex. The two variants
 * behave identically except for the index guard class and the flavor passed to SubListIterator and
 * to nested views. toIndex only tracks changes made through this view, so direct edits to the
 * delegate are not reflected in size.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.jvm.internal.CollectionToArray;

public final class WrappedSubList implements List, MutableListMarker {
    // 0 checks indexes with IndexGuard, any other value with ListIndexGuard
    public final int variant;
    /**
     * Backing list. All reads and writes go through it at shifted positions.
     */
    public final List delegate;
    /**
     * Delegate position of view index 0. It never changes.
     */
    public final int fromIndex;
    /**
     * Exclusive end in the delegate. It is adjusted by every add and remove made through the view.
     */
    public int toIndex;

    /**
     * No bounds check is done here. subList runs the range check before constructing a view.
     */
    public WrappedSubList(List delegate, int fromIndex, int toIndex, int variant) {
        this.variant = variant;
        this.delegate = delegate;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }

    @Override // java.util.List
    public final void add(int i, Object obj) {
        switch (this.variant) {
            case 0:
                // The index is view-relative and is not checked in this method. With fromIndex 2,
                // add(1, x) inserts at delegate index 3.
                this.delegate.add(i + this.fromIndex, obj);
                this.toIndex++;
                return;
            default:
                this.delegate.add(i + this.fromIndex, obj);
                this.toIndex++;
                return;
        }
    }

    @Override // java.util.Collection, java.util.List
    public final boolean addAll(Collection collection) {
        switch (this.variant) {
            case 0:
                // Inserts at toIndex, which is just after the view's last element in the delegate.
                // toIndex then grows by the collection's size.
                this.delegate.addAll(this.toIndex, collection);
                this.toIndex = collection.size() + this.toIndex;
                // Reports true whenever the collection is non-empty, without using the delegate's
                // own return value.
                return collection.size() > 0;
            default:
                this.delegate.addAll(this.toIndex, collection);
                int size = collection.size();
                this.toIndex += size;
                return size > 0;
        }
    }

    @Override // java.util.List
    public final boolean addAll(int i, Collection collection) {
        switch (this.variant) {
            case 0:
                // Inserts at the shifted position fromIndex + i. The view grows by the
                // collection's size.
                this.delegate.addAll(i + this.fromIndex, collection);
                this.toIndex = collection.size() + this.toIndex;
                return collection.size() > 0;
            default:
                this.delegate.addAll(i + this.fromIndex, collection);
                int size = collection.size();
                this.toIndex += size;
                return size > 0;
        }
    }

    @Override // java.util.Collection, java.util.List
    public final void clear() {
        switch (this.variant) {
            case 0:
                // Removes from the end toward fromIndex, so the indexes still to be removed do not
                // shift. With fromIndex 2 and toIndex 5, it removes 4, then 3, then 2. When the
                // view is empty, the loop is skipped.
                int i = this.toIndex - 1;
                int from = this.fromIndex;
                if (from <= i) {
                    while (true) {
                        this.delegate.remove(i);
                        if (i == from) {
                            break;
                        }
                        i--;
                    }
                }
                // After clearing, the view is empty at the same start position.
                this.toIndex = from;
                return;
            default:
                int j = this.toIndex - 1;
                int start = this.fromIndex;
                if (start <= j) {
                    while (true) {
                        this.delegate.remove(j);
                        if (j == start) {
                            break;
                        }
                        j--;
                    }
                }
                this.toIndex = start;
                return;
        }
    }

    @Override // java.util.Collection, java.util.List
    public final boolean contains(Object obj) {
        boolean found = false;
        switch (this.variant) {
            case 0:
                // Linear scan over the range only. StringUtils2.areEqual is used for comparison,
                // so equal elements outside the view are not found.
                for (int i = this.fromIndex; i < this.toIndex; i++) {
                    if (StringUtils2.areEqual(this.delegate.get(i), obj)) {
                        found = true;
                        break;
                    }
                }
                return found;
            default:
                for (int j = this.fromIndex; j < this.toIndex; j++) {
                    if (StringUtils2.areEqual(this.delegate.get(j), obj)) {
                        found = true;
                        break;
                    }
                }
                return found;
        }
    }

    @Override // java.util.Collection, java.util.List
    public final boolean containsAll(Collection collection) {
        switch (this.variant) {
            case 0:
                Iterator it = collection.iterator();
                while (it.hasNext()) {
                    // Each element is checked with this view's contains. An empty collection
                    // returns true.
                    if (!contains(it.next())) {
                        return false;
                    }
                }
                return true;
            default:
                Iterator iter = collection.iterator();
                while (iter.hasNext()) {
                    if (!contains(iter.next())) {
                        return false;
                    }
                }
                return true;
        }
    }

    @Override // java.util.List
    public final Object get(int i) {
        switch (this.variant) {
            case 0:
                // Checks i against the view's size, then shifts the index into the delegate.
                IndexGuard.checkElementIndex(this, i);
                return this.delegate.get(i + this.fromIndex);
            default:
                ListIndexGuard.checkElementIndex(this, i);
                return this.delegate.get(i + this.fromIndex);
        }
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        switch (this.variant) {
            case 0:
                for (int i = this.fromIndex; i < this.toIndex; i++) {
                    if (StringUtils2.areEqual(this.delegate.get(i), obj)) {
                        // Converts back to a view-relative index. A match at delegate index 5 with
                        // fromIndex 2 returns 3.
                        return i - this.fromIndex;
                    }
                }
                return -1;
            default:
                for (int j = this.fromIndex; j < this.toIndex; j++) {
                    if (StringUtils2.areEqual(this.delegate.get(j), obj)) {
                        return j - this.fromIndex;
                    }
                }
                return -1;
        }
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        switch (this.variant) {
            case 0:
                // The view is empty when both ends coincide, regardless of the delegate's size.
                return this.toIndex == this.fromIndex;
            default:
                return this.toIndex == this.fromIndex;
        }
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        switch (this.variant) {
            case 0:
                // Starts at view index 0. The last argument chooses the iterator flavor matching
                // this variant.
                return new SubListIterator(0, this, 0);
            default:
                return new SubListIterator(0, this, 1);
        }
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        switch (this.variant) {
            case 0:
                // Scans backward from the last element, so the last match in the view is returned.
                for (int i = this.toIndex - 1; i >= this.fromIndex; i--) {
                    if (StringUtils2.areEqual(this.delegate.get(i), obj)) {
                        return i - this.fromIndex;
                    }
                }
                return -1;
            default:
                for (int j = this.toIndex - 1; j >= this.fromIndex; j--) {
                    if (StringUtils2.areEqual(this.delegate.get(j), obj)) {
                        return j - this.fromIndex;
                    }
                }
                return -1;
        }
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        switch (this.variant) {
            case 0:
                return new SubListIterator(0, this, 0);
            default:
                return new SubListIterator(0, this, 1);
        }
    }

    @Override // java.util.List
    public final ListIterator listIterator(int i) {
        switch (this.variant) {
            case 0:
                // The start index is passed through without a check in this method.
                return new SubListIterator(i, this, 0);
            default:
                return new SubListIterator(i, this, 1);
        }
    }

    @Override // java.util.Collection, java.util.List
    public final boolean remove(Object obj) {
        boolean removed = false;
        switch (this.variant) {
            case 0:
                // Removes only the first match in the view. toIndex drops by one so the end still
                // marks the same element.
                for (int i = this.fromIndex; i < this.toIndex; i++) {
                    if (StringUtils2.areEqual(this.delegate.get(i), obj)) {
                        this.delegate.remove(i);
                        this.toIndex--;
                        removed = true;
                        break;
                    }
                }
                return removed;
            default:
                for (int j = this.fromIndex; j < this.toIndex; j++) {
                    if (StringUtils2.areEqual(this.delegate.get(j), obj)) {
                        this.delegate.remove(j);
                        this.toIndex--;
                        removed = true;
                        break;
                    }
                }
                return removed;
        }
    }

    @Override // java.util.List
    public final Object remove(int i) {
        switch (this.variant) {
            case 0:
                IndexGuard.checkElementIndex(this, i);
                // Checked and shifted like get. The view shrinks by one.
                Object removed = this.delegate.remove(i + this.fromIndex);
                this.toIndex--;
                return removed;
            default:
                ListIndexGuard.checkElementIndex(this, i);
                Object removedItem = this.delegate.remove(i + this.fromIndex);
                this.toIndex--;
                return removedItem;
        }
    }

    @Override // java.util.Collection, java.util.List
    public final boolean removeAll(Collection collection) {
        switch (this.variant) {
            case 0:
                // The return value reports whether the view's size changed while each element of
                // the collection was removed via remove(Object).
                int before = this.toIndex;
                for (Object element : collection) {
                    remove(element);
                }
                return before != this.toIndex;
            default:
                int sizeBefore = this.toIndex;
                for (Object item : collection) {
                    remove(item);
                }
                return sizeBefore != this.toIndex;
        }
    }

    @Override // java.util.Collection, java.util.List
    public final boolean retainAll(Collection collection) {
        switch (this.variant) {
            case 0:
                boolean changed = false;
                // Walks backward so that removing index i does not shift indexes not yet visited.
                // With fromIndex 0, toIndex 3 and only the middle element missing from the
                // collection, it removes index 1 and toIndex becomes 2.
                for (int i = this.toIndex - 1; i >= this.fromIndex; i--) {
                    if (!collection.contains(this.delegate.get(i))) {
                        this.delegate.remove(i);
                        this.toIndex--;
                        changed = true;
                    }
                }
                return changed;
            default:
                boolean modified = false;
                for (int j = this.toIndex - 1; j >= this.fromIndex; j--) {
                    if (!collection.contains(this.delegate.get(j))) {
                        this.delegate.remove(j);
                        this.toIndex--;
                        modified = true;
                    }
                }
                return modified;
        }
    }

    @Override // java.util.List
    public final Object set(int i, Object obj) {
        switch (this.variant) {
            case 0:
                // Replacing an element does not move toIndex. The delegate's previous element is
                // returned.
                IndexGuard.checkElementIndex(this, i);
                return this.delegate.set(i + this.fromIndex, obj);
            default:
                ListIndexGuard.checkElementIndex(this, i);
                return this.delegate.set(i + this.fromIndex, obj);
        }
    }

    @Override // java.util.Collection, java.util.List
    public final int size() {
        switch (this.variant) {
            case 0:
                // Derived from the two ends, so it reflects every add and remove made through the
                // view.
                return this.toIndex - this.fromIndex;
            default:
                return this.toIndex - this.fromIndex;
        }
    }

    @Override // java.util.List
    public final List subList(int i, int i2) {
        switch (this.variant) {
            case 0:
                // The nested view wraps this view rather than the delegate, so its edits also move
                // this view's toIndex. On a view starting at delegate index 2, subList(1, 3)
                // covers delegate indexes 3 and 4.
                IndexGuard.checkRangeIndexes(i, this, i2);
                return new WrappedSubList(this, i, i2, 0);
            default:
                ListIndexGuard.checkRangeIndexes(i, this, i2);
                return new WrappedSubList(this, i, i2, 1);
        }
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] array) {
        switch (this.variant) {
            case 0:
                // The copy is built by Kotlin's generic collection-to-array helper from this
                // view's size and iterator.
                return CollectionToArray.toArray(this, array);
            default:
                return CollectionToArray.toArray(this, array);
        }
    }

    @Override // java.util.Collection
    public final Object[] toArray() {
        switch (this.variant) {
            case 0:
                return CollectionToArray.toArray(this);
            default:
                return CollectionToArray.toArray(this);
        }
    }

    @Override // java.util.List
    public final boolean add(Object obj) {
        switch (this.variant) {
            case 0:
                List list = this.delegate;
                int i = this.toIndex;
                // toIndex is advanced before delegate.add. The element goes in at the old end,
                // just after the view's last element, and the method always returns true.
                this.toIndex = i + 1;
                list.add(i, obj);
                return true;
            default:
                List target = this.delegate;
                int index = this.toIndex;
                this.toIndex = index + 1;
                target.add(index, obj);
                return true;
        }
    }
}
