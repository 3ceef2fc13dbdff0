/*
 * Provides EMPTY_VALUES, a shared zero-length float array. The static block also sizes and marks
 * hash-table metadata for a capacity derived from 0, but those arrays stay local to it.
 */
package unnamed;

import java.util.Arrays;

public abstract class FloatArrayHolder {
    public static final float[] EMPTY_VALUES;

    static {
        long[] metadata = HashTables.EMPTY_METADATA;
        int capacity = HashTables.capacityFor(0);
        // normalized is 0 for a non-positive capacity and at least 7 otherwise.
        int normalized = capacity > 0 ? Math.max(7, HashTables.normalizeCapacity(capacity)) : 0;
        if (normalized != 0) {
            // One long holds eight bytes; for normalized 7, (7 + 15) & ~7 is 16, which gives 2
            // longs.
            int length = (normalized + 15 & ~7) >> 3;
            metadata = new long[length];
            Arrays.fill(metadata, 0, length, -9187201950435737472L);
        }
        int slot = normalized >> 3;
        // slot and shift address byte number normalized; for normalized 7 that is slot 0, bits 56
        // to 63, and the mask sets all of them.
        int shift = (normalized & 7) << 3;
        long mask = 255L << shift;
        metadata[slot] = (metadata[slot] & ~mask) | mask;
        float[] values = new float[normalized];
        EMPTY_VALUES = new float[0];
    }
}
