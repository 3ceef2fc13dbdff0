/*
 * Caches one ComposableLambda per key object in entries, reusing an entry only while both its hash
 * and its second key still match. getOrCreate replaces a mismatched entry with a fresh CacheEntry
 * and lazily wraps it in a ComposableLambdaImpl; getCached returns a cached entry's key, or else
 * looks the object up in the item provider that cacheProvider supplies.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableCache {
    public final ArrayStore entries;
    public final SaveableStateHolder owner;
    public final CacheProvider cacheProvider;
    
    public ComposableCache(SaveableStateHolder composeNode, CacheProvider snapshotInvalidations) {
        owner = composeNode;
        cacheProvider = snapshotInvalidations;
        
        long[] emptyGroup = ScatterArrays.emptyGroup;
        
        entries = new ArrayStore();
    }
    
    public final ComposableLambda getOrCreate(int hash, Object obj, Object obj2) {
        CacheEntry entry = (CacheEntry) entries.get(obj);
        if (entry != null) {
            // Reuse requires the same hash and an equal obj2; a change in either replaces the
            // entry below.
            if (entry.hash == hash && StringUtils2.areEqual(entry.key, obj2)) {
                ComposableLambda composer = entry.content;
                // The lambda is built on first request and stored on the entry, so later calls
                // return the same instance.
                if (composer == null) {
                    CacheWrapper composeNode = new CacheWrapper(4, entry.owner, entry);
                    composer = new ComposableLambdaImpl(818252804, true, composeNode);
                    entry.content = composer;
                    return composer;
                }
                return composer;
            }
            ArrayStore caches = this.entries;
            // Replaces the old entry under the same key; its lambda is not carried over.
            CacheEntry newEntry = new CacheEntry(this, hash, obj, obj2);
            caches.put(obj, newEntry);
            ComposableLambda composer = newEntry.content;
            if (composer == null) {
                CacheWrapper composeNode = new CacheWrapper(4, this, newEntry);
                ComposableLambda compose = new ComposableLambdaImpl(818252804, true, composeNode);
                newEntry.content = compose;
                return compose;
            }
            return composer;
        }
        CacheEntry newEntry = new CacheEntry(this, hash, obj, obj2);
        this.entries.put(obj, newEntry);
        ComposableLambda composer = newEntry.content;
        if (composer == null) {
            CacheWrapper composeNode = new CacheWrapper(4, this, newEntry);
            ComposableLambda compose = new ComposableLambdaImpl(818252804, true, composeNode);
            newEntry.content = compose;
            return compose;
        }
        return composer;
    }
    
    public final Object getCached(Object obj) {
        // A null key returns null without consulting either source.
        if (obj != null) {
            CacheEntry entry = (CacheEntry) entries.get(obj);
            if (entry != null) {
                return entry.key;
            }
            CacheProvider snapshotInvalidations = cacheProvider;
            LazyLayoutItemProvider cloneSnapshot = (LazyLayoutItemProvider) snapshotInvalidations.get();
            int index = cloneSnapshot.index.indexOf(obj);
            // indexOf returning -1 means the provider does not hold the object either, so null is
            // returned.
            if (index != -1) {
                Object value = cloneSnapshot.valueAt(index);
                return value;
            }
        }
        return null;
    }
}
