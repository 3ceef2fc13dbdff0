/*
 * Growable int stack backed by an array that doubles when it runs short, with pushes of one, three
 * or four ints and an in-place quicksort over a region laid out as triplets. size counts ints, not
 * groups, so callers must pop and index by the same group width they pushed.
 */
package unnamed;

import java.util.Arrays;

public final class IntStack {
    public int[] data;
    public int size;

    public IntStack() {
        this.data = new int[10];
    }

    /**
     * Returns the top value without removing it, or defaultValue when the stack is empty.
     */
    public int peekOr(int defaultValue) {
        if (this.size - 1 >= 0) {
            return this.data[this.size - 1];
        }
        return defaultValue;
    }

    /**
     * The caller must ensure the stack is not empty; size is decremented before the read.
     */
    public int pop() {
        int[] data = this.data;
        int top = this.size - 1;
        this.size = top;
        return data[top];
    }

    public void push(int value) {
        if (this.size >= this.data.length) {
            this.data = Arrays.copyOf(this.data, this.data.length * 2);
        }
        int[] data = this.data;
        int top = this.size;
        this.size = top + 1;
        data[top] = value;
    }

    /**
     * first and second are stored shifted by offset, followed by offset itself; e.g. (5, 9, 2)
     * pushes 7, 11, 2.
     */
    public void pushTriplet(int first, int second, int offset) {
        int[] data;
        int top = this.size;
        data = this.data;
        // Grows once three or fewer free slots remain, before writing the triplet.
        if (this.size + 3 >= data.length) {
            data = Arrays.copyOf(data, data.length * 2);
            this.data = data;
        }
        data[top] = first + offset;
        data[top + 1] = second + offset;
        data[top + 2] = offset;
        this.size = top + 3;
    }

    public void pushQuad(int first, int second, int third, int fourth) {
        int[] data;
        int top = this.size;
        data = this.data;
        // Grows once four or fewer free slots remain, before writing the four values.
        if (this.size + 4 >= data.length) {
            data = Arrays.copyOf(data, data.length * 2);
            this.data = data;
        }
        data[top] = first;
        data[top + 1] = second;
        data[top + 2] = third;
        data[top + 3] = fourth;
        this.size = top + 4;
    }

    /**
     * Sorts the triplets whose start indexes run from low to high inclusive, using the triplet at
     * high as pivot and ordering by first value, then by second; the third value moves with its
     * triplet.
     */
    public void sortRange(int low, int high) {
        if (low < high) {
            // j marks the start of the last triplet known to sort at or before the pivot; it
            // begins one triplet before low.
            int j = low - 3;
            for (int i = low; i < high; i = i + 3) {
                int[] data = this.data;
                if (data[i] < data[high] || (data[i] == data[high] && data[i + 1] <= data[high + 1])) {
                    j = j + 3;
                    swapTriplets(j, i);
                }
            }
            // The pivot moves to j + 3, just after the smaller-or-equal group, and recursion then
            // covers both sides while skipping the pivot at j + 3.
            swapTriplets(j + 3, high);
            sortRange(low, j);
            sortRange(j + 6, high);
        }
    }

    public void swapTriplets(int from, int to) {
        int[] data = this.data;
        int value = data[from];
        data[from] = data[to];
        data[to] = value;
        int fromMiddle = from + 1;
        int toMiddle = to + 1;
        int middle = data[fromMiddle];
        data[fromMiddle] = data[toMiddle];
        data[toMiddle] = middle;
        int fromLast = from + 2;
        int toLast = to + 2;
        int last = data[fromLast];
        data[fromLast] = data[toLast];
        data[toLast] = last;
    }

    /**
     * Lets callers choose the starting array length instead of the default of 10.
     */
    public IntStack(int initialCapacity) {
        this.data = new int[initialCapacity];
    }
}
