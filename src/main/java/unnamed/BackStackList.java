package unnamed;

import java.util.ArrayList;
import java.util.NoSuchElementException;

/** A double-ended queue; size is the number of elements. */
public final class BackStackList {
    private final ArrayList<Object> items = new ArrayList<>();
    public int size;

    public boolean isEmpty() {
        return size == 0;
    }

    public void addLast(Object element) {
        items.add(element);
        size = items.size();
    }

    public Object removeFirst() {
        if (size == 0) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        Object first = items.remove(0);
        size = items.size();
        return first;
    }

    public Object removeLast() {
        if (size == 0) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        Object last = items.remove(size - 1);
        size = items.size();
        return last;
    }

    public Object last() {
        if (size == 0) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        return items.get(size - 1);
    }

    public void clear() {
        items.clear();
        size = 0;
    }

    public Object lastOrNull() {
        return size == 0 ? null : items.get(size - 1);
    }
}
