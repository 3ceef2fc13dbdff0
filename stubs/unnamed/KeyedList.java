package unnamed;

import java.util.ArrayList;
import java.util.List;

// Stands in for Compose foundation's lazy layout key index map: item keys by position.
public final class KeyedList {
    public final List<Object> keyIndex = new ArrayList<>();

    public int size() {
        return keyIndex.size();
    }

    public Object keyAt(int index) {
        return keyIndex.get(index);
    }
}
