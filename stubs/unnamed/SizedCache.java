// Stands in for the image loader's strong memory cache core: an access-ordered map bounded by total weight.
// Entries pushed out are handed to the owner's weak-reference cache.
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SizedCache {
    public final long maxSize;
    public final ComposeHolder owner;
    public final Object map = new LinkedHashMap(0, 0.75f, true);
    public long size;

    public SizedCache(long maxSize, ComposeHolder owner) {
        this.maxSize = maxSize;
        this.owner = owner;
    }

    public long sizeOf() {
        return size;
    }

    // The weight of a snapshot is the size it was stored with.
    public long weightOf(Object key, Object value) {
        return ((ResponseSnapshot) value).timestamp;
    }

    public void notifyChanged(Object key, Object oldValue, Object newValue) {
        if (oldValue != null && newValue == null && owner != null && owner.storage1 instanceof CacheHolder) {
            ResponseSnapshot old = (ResponseSnapshot) oldValue;
            ((CacheHolder) owner.storage1).put((MemoryCacheKey) key, old.request, old.headers, old.timestamp);
        }
    }

    public void trimTo(long limit) {
        LinkedHashMap entries = (LinkedHashMap) map;
        Iterator it = entries.entrySet().iterator();
        while (size > limit && it.hasNext()) {
            Map.Entry eldest = (Map.Entry) it.next();
            it.remove();
            size -= weightOf(eldest.getKey(), eldest.getValue());
            notifyChanged(eldest.getKey(), eldest.getValue(), null);
        }
    }
}
