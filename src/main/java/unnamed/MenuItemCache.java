package unnamed;

import androidx.collection.SimpleArrayMap;

/**
 * Array map of menu items to their framework proxies.
 */
public final class MenuItemCache extends SimpleArrayMap {
    public MenuItemCache(int capacity) {
        super(capacity);
    }
}
