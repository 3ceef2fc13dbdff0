/*
 * Immutable hash map. entries holds every entry for the entry set and for size, while buckets
 * holds chained BucketEntry lists for lookups.
 */
package unnamed;

import java.util.Map;

public final class RegularImmutableMap extends ImmutableMap {
    public final transient BucketEntry[] buckets;
    public final transient Map.Entry[] entries;
    public final transient int hashMask;


    public RegularImmutableMap(Map.Entry[] entryArr, BucketEntry[] bucketEntryArr, int i) {
        this.entries = entryArr;
        this.buckets = bucketEntryArr;
        this.hashMask = i;
    }

    @Override
    public final ImmutableSet createEntrySet() {
        return new ImmutableEntryMap(this, this.entries);
    }

    @Override
    public final Object get(Object obj) {
        // A null key, or no equal key in the chain, gives null.
        if (obj != null) {
            // 对 hashCode 做扰动后取桶下标
            int index = Integer.rotateLeft(obj.hashCode() * -862048943, 15) * 461845907 & this.hashMask;
            for (BucketEntry bucketEntry = this.buckets[index]; bucketEntry != null; bucketEntry = bucketEntry.next()) {
                if (obj.equals(bucketEntry.key)) {
                    return bucketEntry.value;
                }
            }
        }
        return null;
    }

    @Override
    public final int size() {
        return this.entries.length;
    }


}
