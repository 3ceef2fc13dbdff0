// Stands in for the image loader's RealMemoryCache: built from a strong cache and a weak-reference cache, which nothing here reads.
package unnamed;

public final class SizedMemoryCache {
    public SizedMemoryCache(ClearableStore strongCache, CacheHolder weakCache) {
    }
}
