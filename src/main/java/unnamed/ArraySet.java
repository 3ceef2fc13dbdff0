/*
 * Keeps a set as two parallel arrays: hashes holds each element's hash code and values holds the
 * element itself, and only the first size slots are in use. Lookups in add, contains and remove go
 * through KotlinClassHolder.indexOf. It returns the slot index when the element is present, and
 * otherwise a negative value whose complement is the slot where the element would go. Insertions
 * and removals shift the tail of both arrays together, so slot i of one always matches slot i of
 * the other, and capacity grows or shrinks in steps. Several mutators compare the size read at the
 * start with the current size and throw ConcurrentModificationException if they differ.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Set;

public final class ArraySet implements Collection, Set, MutableCollectionMarker, MutableSetMarker {
    /**
     * Hash code of each occupied slot, with 0 for a null element; hashCode sums the first size
     * entries.
     */
    public int[] hashes;
    /**
     * Elements in the same slot order as hashes; slots at or past size are spare capacity.
     */
    public Object[] values;
    public int size;

    /**
     * A capacity of zero or less shares the empty arrays from BridgeLogger, so nothing is
     * allocated until the first add.
     */
    public ArraySet(int capacity) {
        this.hashes = BridgeLogger.EMPTY_INTS;
        this.values = BridgeLogger.EMPTY_OBJECTS;
        if (capacity > 0) {
            this.hashes = new int[capacity];
            this.values = new Object[capacity];
        }
    }

    public boolean add(Object element) {
        int index, hash;
        if (element == null) {
            index = KotlinClassHolder.indexOf(this, null, 0);
            hash = 0;
        } else {
            hash = element.hashCode();
            index = KotlinClassHolder.indexOf(this, element, hash);
        }

        // The element is already present, so the set is left unchanged.
        if (index >= 0) return false;

        // The complement of the negative lookup result gives the insertion slot; for example, -3
        // becomes 2.
        final int index2 = ~index;
        final int size = this.size;
        // When the arrays are full, capacity grows to 4 below 4 elements, to 8 for 4 to 7
        // elements, and otherwise by half again; for example, 8 becomes 12 and 12 becomes 18.
        if (size >= this.hashes.length) {
            final int size2;
            if (size >= 8) {
                size2 = size + (size >> 1);
            } else if (size >= 4) {
                size2 = 8;
            } else {
                size2 = 4;
            }
            final int[] ohashes = this.hashes;
            final Object[] ovalues = this.values;
            this.hashes = new int[size2];
            this.values = new Object[size2];
            // The size is read again after allocation; a different value means the set was
            // modified during the grow.
            if (size != this.size)
                throw new ConcurrentModificationException();
            if (this.hashes.length != 0) {
                ArrayOps.copyIntRange(0, ohashes.length, 6, ohashes, this.hashes);
                ArrayOps.copyObjectRange(0, ovalues.length, 6, ovalues, this.values);
            }
        }
        // When inserting before the end, slots index2 to size-1 move up by one in both arrays to
        // open a gap at index2.
        if (index2 < size) {
            ArrayOps.moveInts(index2 + 1, index2, size, this.hashes, this.hashes);
            ArrayOps.moveObjects(index2 + 1, index2, size, this.values, this.values);
        }
        // This also stops a write past the end of the arrays if they were swapped concurrently.
        if (size != this.size || index2 >= this.hashes.length)
            throw new ConcurrentModificationException();
        this.hashes[index2] = hash;
        this.values[index2] = element;
        this.size = size + 1;
        return true;
    }

    public boolean addAll(Collection elements) {
        elements.getClass();

        // The arrays grow once, to the current size plus the incoming count, so the add loop does
        // not reallocate repeatedly. Duplicates or elements already present leave the extra
        // capacity unused.
        final int osize = this.size;
        final int newSize = osize + elements.size();
        final int oldSize = this.size;
        if (this.hashes.length < newSize) {
            final int[] ohashes = this.hashes;
            final Object[] ovalues = this.values;
            this.hashes = new int[newSize];
            this.values = new Object[newSize];
            if (oldSize > 0) {
                ArrayOps.copyIntRange(0, oldSize, 6, ohashes, this.hashes);
                ArrayOps.copyObjectRange(0, this.size, 6, ovalues, this.values);
            }
        }
        if (this.size != oldSize)
            throw new ConcurrentModificationException();
        Iterator iterator = elements.iterator();
        boolean changed = false;
        while (iterator.hasNext()) {
            // The non-short-circuit | makes every element get added even after changed is already
            // true.
            changed = this.add(iterator.next()) | changed;
        }
        return changed;
    }

    /**
     * Both arrays are swapped for the shared empty ones instead of nulling each slot, so the
     * capacity is released; an already empty set is left as it is.
     */
    public void clear() {
        if (this.size != 0) {
            this.hashes = BridgeLogger.EMPTY_INTS;
            this.values = BridgeLogger.EMPTY_OBJECTS;
            this.size = 0;
        }
        if (this.size != 0) {
            throw new ConcurrentModificationException();
        }
    }

    public boolean contains(Object element) {
        final int index;
        if (element == null) {
            index = KotlinClassHolder.indexOf(this, null, 0);
        } else {
            index = KotlinClassHolder.indexOf(this, element, element.hashCode());
        }
        return index >= 0;
    }

    public boolean containsAll(Collection elements) {
        elements.getClass();

        final Iterator iterator = elements.iterator();
        while (iterator.hasNext()) {
            if (!this.contains(iterator.next()))
                return false;
        }
        return true;
    }

    public boolean equals(Object other) {
        if (other == this)
            return true;
        // Equal only to another Set of the same size that contains every element here. Exceptions
        // from the other set's contains, such as a null or wrongly typed element, count as not
        // equal.
        if (other instanceof Set) {
            if (this.size != ((Set) other).size()) {
                return false;
            }
            try {
                final int osize = this.size;
                for (int i = 0; i < osize; i++) {
                    final Object element = this.values[i];
                    if (!((Set) other).contains(element))
                        return false;
                }
            } catch (NullPointerException | ClassCastException ex) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Sums the stored hashes, which matches the Set contract's sum of element hash codes; for
     * example, elements hashing to 3 and 5 give 8, and overflow wraps.
     */
    public int hashCode() {
        int[] hashes = this.hashes;
        final int osize = this.size;
        int hash = 0;
        for (int i = 0; i < osize; i++) {
            hash += hashes[i];
        }
        return hash;
    }

    public boolean isEmpty() {
        return this.size <= 0;
    }

    public Iterator iterator() {
        return new ArraySetIterator(this);
    }

    public boolean remove(Object element) {
        final int index;
        if (element == null) {
            index = KotlinClassHolder.indexOf(this, null, 0);
        } else {
            index = KotlinClassHolder.indexOf(this, element, element.hashCode());
        }
        if (index >= 0) {
            this.removeAt(index);
            return true;
        }
        return false;
    }

    public boolean removeAll(Collection elements) {
        elements.getClass();

        final Iterator iterator = elements.iterator();
        boolean changed = false;
        while (iterator.hasNext()) {
            changed = this.remove(iterator.next()) | changed;
        }
        return changed;
    }

    /**
     * Walks from the last slot down, so removeAt shifting later slots never skips an unvisited
     * element.
     */
    public boolean retainAll(Collection elements) {
        elements.getClass();

        boolean changed = false;
        for (int i = this.size - 1; -1 < i; i--) {
            if (!CollectionUtils.contains(elements, this.values[i])) {
                this.removeAt(i);
                changed = true;
            }
        }
        return changed;
    }

    public int size() {
        return this.size;
    }

    /**
     * An array that is too short is replaced by a new one of the same component type and exactly
     * size long. A longer one gets null at index size to mark the end, as the Collection contract
     * asks.
     */
    public Object[] toArray(Object[] array) {
        array.getClass();
        final int osize = this.size;
        if (array.length < osize) {
            Object[] newArray = (Object[])Array.newInstance(array.getClass().getComponentType(), osize);
            array = newArray;
        } else if (array.length > osize) {
            array[osize] = null;
        }
        ArrayOps.moveObjects(0, 0, this.size, this.values, array);
        return array;
    }

    public String toString() {
        if (this.isEmpty()) {
            return "{}";
        }
        // About 14 characters per element are reserved as a starting guess; the builder still
        // grows if needed.
        final int len = 14 * this.size;
        final StringBuilder buffer = new StringBuilder(len);
        buffer.append('{');
        final int osize = this.size;
        for (int i = 0; i < osize; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            final Object element = this.values[i];
            // A set that contains itself prints a placeholder instead of recursing into its own
            // toString.
            if (element != this) {
                buffer.append(element);
            } else {
                buffer.append("(this Set)");
            }
        }
        buffer.append('}');
        final String string = buffer.toString();
        return string;
    }

    /**
     * Removes the slot at index and returns its element; index must be below size. Removing the
     * only remaining element clears the set and releases its arrays.
     */
    public final Object removeAt(int index) {
        final int size = this.size;
        final Object oldElement = this.values[index];
        if (size <= 1) {
            this.clear();
        } else {
            int newLength = size - 1;
            // Shrinks when capacity is above 8 and size is under a third of it. The new capacity
            // is size times 1.5 when size is above 8, else 8; for example, capacity 30 with size 9
            // becomes 13.
            if (this.hashes.length > 8 && size < this.hashes.length / 3) {
                final int newSize = size > 8 ? size + (size >> 1) : 8;
                final int[] ohashes = this.hashes;
                final Object[] ovalues = this.values;
                this.hashes = new int[newSize];
                this.values = new Object[newSize];

                // Slots before index are copied as they are, then slots after it move down by one
                // into the new arrays, so the removed slot is skipped.
                if (index > 0) {
                    ArrayOps.copyIntRange(0, index, 6, ohashes, this.hashes);
                    ArrayOps.copyObjectRange(0, index, 6, ovalues, this.values);
                }
                if (index < newLength) {
                    ArrayOps.moveInts(index, index + 1, size, ohashes, this.hashes);
                    ArrayOps.moveObjects(index, index + 1, size, ovalues, this.values);
                }
            } else {
                if (index < newLength) {
                    ArrayOps.moveInts(index, index + 1, size, this.hashes, this.hashes);
                    ArrayOps.moveObjects(index, index + 1, size, this.values, this.values);
                }
                // Clears the vacated last slot so the array no longer holds a reference to the
                // removed element.
                this.values[newLength] = null;
            }
            if (size != this.size) {
                throw new ConcurrentModificationException();
            }
            this.size = newLength;
        }
        return oldElement;
    }

    /**
     * Copies only the first size slots, never the spare capacity.
     */
    public Object[] toArray() {
        return ArrayOps.copyOfObjects(this.values, 0, this.size);
    }
}
