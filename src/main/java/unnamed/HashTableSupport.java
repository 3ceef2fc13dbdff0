package unnamed;

import androidx.collection.ScatterMapKt;

/**
 * The hash-table sizing helpers of androidx.collection's ScatterMap.
 */
public final class HashTableSupport {
    public static final long[] EMPTY_GROUP = ScatterMapKt.EmptyGroup;

    private HashTableSupport() {
    }

    public static int normalizeCapacity(int n) {
        return ScatterMapKt.normalizeCapacity(n);
    }

    public static int loadedCapacity(int capacity) {
        return ScatterMapKt.loadedCapacity(capacity);
    }

    public static int unloadedCapacity(int capacity) {
        return ScatterMapKt.unloadedCapacity(capacity);
    }

    public static int nextCapacity(int capacity) {
        return ScatterMapKt.nextCapacity(capacity);
    }
}
