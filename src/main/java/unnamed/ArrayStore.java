package unnamed;

import androidx.collection.MutableScatterMap;

/**
 * A hash map over androidx.collection's MutableScatterMap.
 */
public final class ArrayStore {
    public final MutableScatterMap map;

    public ArrayStore() {
        this(6);
    }

    public ArrayStore(int initialCapacity) {
        this.map = new MutableScatterMap(initialCapacity);
    }

    public final Object get(Object key) {
        return map.get(key);
    }

    public final void put(Object key, Object value) {
        map.set(key, value);
    }

    public final boolean contains(Object key) {
        return map.containsKey(key);
    }
}
