package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import java.lang.ref.SoftReference;

/**
 * A cache slot: either the composable content of one item of a ComposableCache (hash, key,
 * content), or a softly held value of a per-class cache.
 */
public final class CacheEntry {
    public final ComposableCache owner;
    public final int hash;
    public final Object index;
    public final Object key;
    public ComposableLambda content;
    public SoftReference cache = new SoftReference(null);

    public CacheEntry() {
        this(null, 0, null, null);
    }

    public CacheEntry(ComposableCache owner, int hash, Object index, Object key) {
        this.owner = owner;
        this.hash = hash;
        this.index = index;
        this.key = key;
    }
}
