// Stands in for androidx.collection's MutableObjectList as the menu builder uses it: content, size and a cached list view.
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class GrowableList {
    public Object[] content = new Object[16];
    public int size;
    public List listView;

    public void add(Object element) {
        if (size == content.length) {
            content = Arrays.copyOf(content, size * 2);
        }
        content[size++] = element;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public Object removeAt(int index) {
        Object removed = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return removed;
    }
}
