/*
 * Keeps resumable multipart upload state in a static in-memory map keyed by id. The map is shared
 * by every instance and does not outlive the process. An entry stops being returned once seven
 * whole days have passed since its first save. Later saves replace the value but keep the original
 * timestamp.
 */
package cn.norvavio.yunkit.io;

import cn.norvavio.yunkit.io.bean.MultiUploadCache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ContinueUploadRecorder implements ContinueRecorder {

    private static final Map<String, Cache> CACHE = new ConcurrentHashMap<>();
    /**
     * Counted in days, not milliseconds, and compared with the whole days elapsed.
     */
    private static final long ONE_WEEK = 7;

    private boolean isAvailable(Cache cache) {
        long preTime = cache.mCacheTime;
        long timeDif = System.currentTimeMillis() - preTime;
        // Integer division rounds the age down. For example, 6 days and 23 hours counts as 6, so
        // the entry is still valid.
        long days = timeDif / (1000 * 60 * 60 * 24);
        return days < ONE_WEEK;
    }

    @Override
    public void delete(String key) {
        CACHE.remove(key);
    }

    @Override
    public MultiUploadCache find(String id) {
        Cache cache = CACHE.get(id);
        if (cache == null) {
            return null;
        }
        // An expired entry is reported as missing but stays in the map until delete removes it.
        if (!isAvailable(cache)) {
            return null;
        } else {
            try {
                return (MultiUploadCache) cache.mValue;
            } catch (Exception e) {
                return null;
            }
        }
    }

    @Override
    public void save(String id, MultiUploadCache cache) {
        Cache cached = CACHE.get(id);
        // Keeping the old timestamp means repeated saves do not extend an entry's lifetime.
        if (cached != null) {
            CACHE.put(id, new Cache(cached.mCacheTime, cache));
        } else {
            CACHE.put(id, new Cache(System.currentTimeMillis(), cache));
        }
    }

    public static class Cache {
        private final long mCacheTime;
        private final Object mValue;

        private Cache(long cacheTime, Object value) {
            mCacheTime = cacheTime;
            mValue = value;
        }
    }
}
