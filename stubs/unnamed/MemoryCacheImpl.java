// Stands in for the image loader's RealMemoryCache: a strong cache and a weak-reference cache under one lock.
package unnamed;

import java.util.LinkedHashMap;

public class MemoryCacheImpl {
    public final Object lock = new Object();
    public final StrongCache memoryCache = new StrongCache();
    public final CacheHolder referenceCache = new CacheHolder();

    public MemoryCacheImpl() {
        referenceCache.storage = new LinkedHashMap();
    }

    public static class StrongCache {
        public final LinkedHashMap<Object, ImageValue> map = new LinkedHashMap<>();

        public ImageValue get(Object key) {
            return map.get(key);
        }

        public void remove(Object key) {
            map.remove(key);
        }
    }
}
