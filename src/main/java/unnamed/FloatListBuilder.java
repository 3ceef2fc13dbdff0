/*
 * Holds a growable float array whose first size entries are the content; getState returns a copy
 * trimmed to size.
 */
package unnamed;

import java.util.Arrays;

public final class FloatListBuilder extends CounterState {
    public float[] data;
    public int size;

    @Override
    public Object getState() {
        return Arrays.copyOf(data, size);
    }

    @Override
    public void setCount(int newSize) {
        int size = this.data.length;
        if (size < newSize) {
            int newCapacity;
            // Capacity at least doubles, e.g. length 4 asked for 5 grows to 8, and asked for 20
            // grows to 20. size itself is left unchanged.
            newCapacity = size * 2;
            if (newSize >= newCapacity) {
                newCapacity = newSize;
            }
            data = Arrays.copyOf(data, newCapacity);
        }
    }

    @Override
    public int getCount() {
        return size;
    }
}
