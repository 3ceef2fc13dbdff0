/*
 * Grows a boolean array on demand and hands out copies of its first size entries.
 */
package unnamed;

import java.util.Arrays;

public final class BooleanArrayBuilder extends CounterState {
    public boolean[] array;
    public int size;

    @Override
    public final Object getState() {
        // Arrays.copyOf returns a new array trimmed to size, so callers never hold the backing
        // array.
        return Arrays.copyOf(this.array, this.size);
    }

    @Override
    public final void setCount(int value) {
        boolean[] current = this.array;

        // setCount only grows capacity and leaves size alone. From length 4, a value of 6 grows
        // the array to 8 and a value of 10 grows it to 10.
        if (current.length < value) {
            int doubled = current.length * 2;
            this.array = Arrays.copyOf(current, value < doubled ? doubled : value);
        }
    }

    @Override
    public final int getCount() {
        return this.size;
    }
}
