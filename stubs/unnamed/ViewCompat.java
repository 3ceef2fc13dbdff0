package unnamed;

import java.util.WeakHashMap;

/**
 * Stand-in for androidx.core's ViewCompat: the view-keyed map it keeps.
 */
public final class ViewCompat {
    public static final WeakHashMap tagMap = new WeakHashMap();
}
