/*
 * Adapts two growable containers to java.util.List, checking kind in each method to pick the cast.
 * For MutableObjectList, indexed insertion, set and some bulk operations work directly on the
 * list's content array and _size field, growing storage through resizeStorage. Out-of-range
 * indices are passed to the list's own method to raise its error. Iterators and sublists are
 * SubListIterator and WrappedSubList objects given this wrapper and a mode of 0 for kind 0 or 1
 * otherwise.
 */
package unnamed;

import androidx.compose.runtime.collection.MutableVector;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import androidx.collection.MutableObjectList;

/**
 * List adapter over a FlatObjectList (kind 0) or a MutableVector (any other kind). Every method
 * casts delegate by kind, so the two must agree.
 */
public final class WrappedList implements List, MutableListMarker {

    /**
     * Zero selects the MutableObjectList branch and any other value the MutableVector branch.
     */
    public final int kind;
    public final Object delegate;

    public WrappedList(final int kind, final Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

	/**
	 * For 0 <= n <= size, kind 0 grows storage if needed, moves the elements from n on up one
	 * slot, stores o and bumps _size. With size 3 and n 1, elements 1 and 2 move to 2 and 3, o
	 * lands at 1 and size becomes 4. Other n go to the list's own add, and the throw null after it
	 * runs only if that call returns.
	 */
	@Override
    public final void add(final int n, final Object o) {
        switch (kind) {
            case 0: {
                final MutableObjectList list = (MutableObjectList) delegate;
                if (n >= 0) {
                    int newSize = list._size;
                    if (n <= newSize) {
                        newSize++;
                        final Object[] content = list.content;
                        // resizeStorage may replace content, which is why the array is read again
                        // into grown before writing.
                        if (content.length < newSize) {
                            list.resizeStorage(newSize, content);
                        }
                        final Object[] grown = list.content;
                        final int size = list._size;
                        // Appending at n equal to size needs no shift.
                        if (n != size) {
                            // shift the tail one slot to the right
                            ArrayCopy.copyRange(n + 1, n, size, grown, grown);
                        }
                        grown[n] = o;
                        list._size++;
                        return;
                    }
                }
                list.add(n, o);
                throw null;
            }
            default:
                ((MutableVector) delegate).add(n, o);
                break;
        }
    }

	/**
	 * Kind 0 rejects n outside 0..size through the list's own addAll and returns false for an
	 * empty collection without changes. Otherwise it grows storage, shifts the tail right by the
	 * collection's size and writes the new elements from n. With size 2, n 1 and two items, old
	 * element 1 moves to 3, the items fill 1 and 2, and size becomes 4.
	 */
	@Override
    public final boolean addAll(final int n, final Collection collection) {
        switch (kind) {
            case 0: {
                final MutableObjectList list = (MutableObjectList) delegate;
                if (n < 0 || n > list._size) {
                    list.addAll(n, collection);
                    throw null;
                }
                if (collection.isEmpty()) {
                    return false;
                }
                final int newSize = collection.size() + list._size;
                final Object[] content = list.content;
                if (content.length < newSize) {
                    list.resizeStorage(newSize, content);
                }
                final Object[] grown = list.content;
                if (n != list._size) {
                    ArrayCopy.copyRange(collection.size() + n, n, list._size, grown, grown);
                }
                int offset = 0;
                for (final Object o : collection) {
                    // offset turns negative only when the counter overflows int, which raises the
                    // index overflow error.
                    if (offset < 0) {
                        CollectionChecks.throwIndexOverflow();
                        throw null;
                    }
                    grown[offset + n] = o;
                    offset++;
                }
                // The new size reads collection.size() again, so it relies on that count matching
                // the elements the loop wrote.
                list._size = collection.size() + list._size;
                return true;
            }
            default:
                return ((MutableVector) delegate).addAll(n, collection);
        }
    }

	@Override
    public final void clear() {
        switch (kind) {
            case 0:
                ((MutableObjectList) delegate).clear();
                break;
            default:
                ((MutableVector) delegate).clear();
                break;
        }
    }

	@Override
    public final boolean contains(final Object o) {
        switch (kind) {
            case 0:
                return ((MutableObjectList) delegate).indexOf(o) >= 0;
            default:
                return ((MutableVector) delegate).contains(o);
        }
    }

	/**
	 * Stops at the first element not found; an empty collection returns true.
	 */
	@Override
    public final boolean containsAll(final Collection collection) {
        switch (kind) {
            case 0:
                final Iterator<Object> iterator = collection.iterator();
                while (iterator.hasNext()) {
                    if (((MutableObjectList) delegate).indexOf(iterator.next()) < 0) {
                        return false;
                    }
                }
                return true;
            default:
                final Iterator<Object> iterator2 = collection.iterator();
                while (iterator2.hasNext()) {
                    if (!((MutableVector) delegate).contains(iterator2.next())) {
                        return false;
                    }
                }
                return true;
        }
    }

	@Override
    public final Object get(final int n) {
        switch (kind) {
            case 0:
                // The index is checked against this wrapper before the delegate is touched.
                ListChecks.checkIndex(this, n);
                return ((MutableObjectList) delegate).get(n);
            default:
                ListChecks.checkIndex(this, n);
                // The vector's backing array is read directly, so the check above is what bounds n
                // by the size.
                return ((MutableVector) delegate).content[n];
        }
    }

	@Override
    public final int indexOf(final Object o) {
        switch (kind) {
            case 0:
                return ((MutableObjectList) delegate).indexOf(o);
            default:
                return ((MutableVector) delegate).indexOf(o);
        }
    }

	@Override
    public final boolean isEmpty() {
        switch (kind) {
            case 0:
                return ((MutableObjectList) delegate).isEmpty();
            default:
                return ((MutableVector) delegate).getSize() == 0;
        }
    }

	/**
	 * Every iterator starts at 0 and gets mode 0 for kind 0 and 1 for any other kind.
	 */
	@Override
    public final Iterator iterator() {
        switch (kind) {
            default:
                return new SubListIterator(0, this, 1);
            case 0:
                return new SubListIterator(0, this, 0);
        }
    }

	/**
	 * Both branches scan from the last element down and return -1 when nothing matches or the list
	 * is empty. Kind 0 matches null by identity and otherwise calls o.equals; the vector branch
	 * compares through EqualityUtils.isEqual.
	 */
	@Override
    public final int lastIndexOf(final Object o) {
        switch (kind) {
            case 0: {
                final MutableObjectList list = (MutableObjectList) delegate;
                final Object[] content = list.content;
                for (int i = list._size - 1; i > -1; --i) {
                    if (o == null) {
                        if (content[i] == null) {
                            return i;
                        }
                    }
                    else if (o.equals(content[i])) {
                        return i;
                    }
                }
                return -1;
            }
            default: {
                final MutableVector vector = (MutableVector) delegate;
                final Object[] content = vector.content;
                for (int i = vector.getSize() - 1; i >= 0; --i) {
                    if (EqualityUtils.isEqual(o, content[i])) {
                        return i;
                    }
                }
                return -1;
            }
        }
    }

	@Override
    public final ListIterator listIterator() {
        switch (kind) {
            default:
                return new SubListIterator(0, this, 1);
            case 0:
                return new SubListIterator(0, this, 0);
        }
    }

	@Override
    public final ListIterator listIterator(final int n) {
        switch (kind) {
            default:
                return new SubListIterator(n, this, 1);
            case 0:
                return new SubListIterator(n, this, 0);
        }
    }

	/**
	 * Checks the index first, then returns the element the delegate removed at n.
	 */
	@Override
    public final Object remove(final int n) {
        switch (kind) {
            case 0:
                ListChecks.checkIndex(this, n);
                return ((MutableObjectList) delegate).removeAt(n);
            default:
                ListChecks.checkIndex(this, n);
                return ((MutableVector) delegate).removeAt(n);
        }
    }

	@Override
    public final boolean remove(final Object o) {
        switch (kind) {
            case 0:
                return ((MutableObjectList) delegate).remove(o);
            default:
                return ((MutableVector) delegate).remove(o);
        }
    }

	/**
	 * True when the size changed. The vector branch returns false at once for an empty c; the list
	 * branch gets the same result by looping zero times.
	 */
	@Override
    public final boolean removeAll(final Collection c) {
        switch (kind) {
            case 0: {
                final MutableObjectList list = (MutableObjectList) delegate;
                final int before = list._size;
                for (final Object o : c) {
                    list.remove(o);
                }
                return before != list._size;
            }
            default: {
                final MutableVector vector = (MutableVector) delegate;
                if (c.isEmpty()) {
                    return false;
                }
                final int before = vector.getSize();
                for (final Object o : c) {
                    vector.remove(o);
                }
                return before != vector.getSize();
            }
        }
    }

	/**
	 * Walking from the end means each removal shifts only elements already checked, so none is
	 * skipped. Returns true when any element was removed.
	 */
	@Override
    public final boolean retainAll(final Collection c) {
        switch (kind) {
            case 0: {
                final MutableObjectList list = (MutableObjectList) delegate;
                final int before = list._size;
                final Object[] content = list.content;
                for (int i = before - 1; i > -1; --i) {
                    if (!c.contains(content[i])) {
                        list.removeAt(i);
                    }
                }
                return before != list._size;
            }
            default: {
                final MutableVector vector = (MutableVector) delegate;
                final int before = vector.getSize();
                for (int i = before - 1; i > -1; --i) {
                    if (!c.contains(vector.content[i])) {
                        vector.removeAt(i);
                    }
                }
                return before != vector.getSize();
            }
        }
    }

	/**
	 * Kind 0 checks the index twice, once against this wrapper and once against _size with the
	 * list's own exception helper, then swaps o into content and returns the old element. The
	 * vector branch swaps directly in its backing array after one check.
	 */
	@Override
    public final Object set(final int n, final Object o) {
        switch (kind) {
            case 0: {
                ListChecks.checkIndex(this, n);
                final MutableObjectList list = (MutableObjectList) delegate;
                if (n < 0 || n >= list._size) {
                    list.throwIndexOutOfBoundsExclusiveException$collection(n);
                    throw null;
                }
                final Object[] content = list.content;
                final Object previous = content[n];
                content[n] = o;
                return previous;
            }
            default:
                ListChecks.checkIndex(this, n);
                final Object[] a = ((MutableVector) delegate).content;
                final Object previous = a[n];
                a[n] = o;
                return previous;
        }
    }

	@Override
    public final int size() {
        switch (kind) {
            case 0:
                return ((MutableObjectList) delegate)._size;
            default:
                return ((MutableVector) delegate).getSize();
        }
    }

	/**
	 * The range is validated against this list before a WrappedSubList is built over it with the
	 * matching mode.
	 */
	@Override
    public final List subList(final int n, final int n2) {
        switch (kind) {
            default:
                ListChecks.checkSubListRange(n, this, n2);
                return new WrappedSubList(this, n, n2, 1);
            case 0:
                ListChecks.checkSubListRange(n, this, n2);
                return new WrappedSubList(this, n, n2, 0);
        }
    }

	/**
	 * Both branches build the array the same way through CollectionArrays.
	 */
	@Override
    public final Object[] toArray(final Object[] array) {
        switch (kind) {
            default:
                return CollectionArrays.toTypedArray(this, array);
            case 0:
                return CollectionArrays.toTypedArray(this, array);
        }
    }

	@Override
    public final Object[] toArray() {
        switch (kind) {
            case 0:
                return CollectionArrays.toObjectArray(this);
            default:
                return CollectionArrays.toObjectArray(this);
        }
    }

	/**
	 * Both branches return true once the delegate has appended.
	 */
	@Override
    public final boolean add(final Object o) {
        switch (kind) {
            case 0:
                ((MutableObjectList) delegate).add(o);
                return true;
            default:
                ((MutableVector) delegate).add(o);
                return true;
        }
    }

	/**
	 * Kind 0 appends one element at a time and reports whether the size changed; the vector branch
	 * inserts the whole collection at its current end.
	 */
	@Override
    public final boolean addAll(final Collection collection) {
        switch (kind) {
            case 0: {
                final MutableObjectList list = (MutableObjectList) delegate;
                final int before = list._size;
                for (final Object o : collection) {
                    list.add(o);
                }
                return before != list._size;
            }
            default: {
                final MutableVector vector = (MutableVector) delegate;
                return vector.addAll(vector.getSize(), collection);
            }
        }
    }

}
