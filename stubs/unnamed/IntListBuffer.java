package unnamed;

import java.util.Arrays;

// Stands in for androidx.collection's MutableIntList as Compose reads it: its storage and size fields.
public final class IntListBuffer {
    public int[] content = new int[16];
    public int size;

    public int get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (size - 1));
        }
        return content[index];
    }

    public void add(int value) {
        if (size == content.length) {
            content = Arrays.copyOf(content, size * 2);
        }
        content[size++] = value;
    }

    public int set(int index, int value) {
        int old = get(index);
        content[index] = value;
        return old;
    }

    public int removeAt(int index) {
        int old = get(index);
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        size--;
        return old;
    }
}
