// Stand-in for androidx.core's TypefaceCompat cache: typefaces by resource key.
package unnamed;

import android.graphics.Typeface;
import android.util.LruCache;

public final class TypefaceCache extends LruCache<String, Typeface> {
    public TypefaceCache(int maxSize) {
        super(maxSize);
    }
}
