package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * One cache entry per class, made on first use.
 */
public final class ClassCache {
    public final ConcurrentHashMap<Class, CacheEntry> entries = new ConcurrentHashMap<>();

    public CacheEntry get(Class type) {
        return entries.computeIfAbsent(type, k -> new CacheEntry());
    }
}
