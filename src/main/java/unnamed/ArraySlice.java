/*
 * Exposes a read-only List view over a range of a shared Object array, given by offset and length,
 * without copying it. Reads, sublists and iterators all add offset to positions, so every sublist
 * shares the same backing array.
 */
package unnamed;

import java.util.ListIterator;

public final class ArraySlice extends ReadOnlyList {
    public static final ArraySlice EMPTY = new ArraySlice(EmptyArrays.OBJECTS, 0, 0);
    public final transient Object[] elements;
    public final transient int length;
    public final transient int offset;

    public ArraySlice(Object[] elements, int offset, int length) {
        this.offset = offset;
        this.length = length;
        this.elements = elements;
    }

    @Override
    public final Object get(int index) {
        // Checks index against length, not the array size, so positions outside the slice fail
        // even when the array holds them.
        IndexChecks.checkElementIndex(index, this.length);
        return this.elements[index + this.offset];
    }

    @Override
    public final ListIterator listIterator(int index) {
        return listIteratorAt(index);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int copyTo(Object[] destination) {
        System.arraycopy(this.elements, this.offset, destination, 0, this.length);
        return this.length;
    }

    @Override
    public final ReadOnlyList subListUnchecked(int from, int to) {
        // Sublists reuse the array with a shifted offset and no bounds checks; e.g. offset 3, from
        // 1, to 4 gives offset 4 and length 3.
        return new ArraySlice(this.elements, from + this.offset, to - from);
    }

    @Override
    public final ReadOnlyListIterator listIteratorAt(int index) {
        int length = this.length;
        if (length >= 0) {
            int offset = this.offset;
            Object[] elements = this.elements;
            // Validates the slice range against the array and the start index against length
            // before any iterator is built.
            IndexChecks.checkPositionIndexes(offset, offset + length, elements.length);
            IndexChecks.checkPositionIndex(index, length);
            if (length == 0) {
                return EmptyListIterators.EMPTY;
            }
            return new ArrayListIterator(length, index, offset, elements);
        }
        // A negative length is rejected here instead of building an iterator.
        Failures.throwIllegalArgument();
        return null;
    }
}
