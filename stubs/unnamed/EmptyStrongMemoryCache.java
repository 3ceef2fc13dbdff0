// Stands in for the image loader's EmptyStrongMemoryCache: keeps nothing strongly.
package unnamed;

public class EmptyStrongMemoryCache implements ClearableStore {
    /** Requests waiting in this queue; a cancelled one is removed (SwitchFunction case 3). */
    public final androidx.compose.runtime.collection.MutableVector requests = new androidx.compose.runtime.collection.MutableVector(new Object[16], 0);

    public EmptyStrongMemoryCache(CacheHolder weakCache) {
    }

    @Override
    public long size() {
        return 0L;
    }

    @Override
    public void trimTo(long limit) {
    }

    @Override
    public void clear() {
    }
}
