// Stands in for the image loader's RealMemoryCache: a strong cache and a weak-reference cache together.
package unnamed;

public final class SizedMemoryCache {
    public final ClearableStore strongCache;
    public final CacheHolder weakCache;

    public SizedMemoryCache(ClearableStore strongCache, CacheHolder weakCache) {
        this.strongCache = strongCache;
        this.weakCache = weakCache;
    }
}
