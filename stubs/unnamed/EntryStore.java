// Stands in for the image loader's StrongMemoryCache entries: set, remove and get by key.
package unnamed;

import java.util.Map;

public interface EntryStore {
    void put2(MemoryCacheKey key, Renderable image, Map extras, long size);

    boolean remove2(MemoryCacheKey key);

    MemoryCacheValue get2(MemoryCacheKey key);
}
