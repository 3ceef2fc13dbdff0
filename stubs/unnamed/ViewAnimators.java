// Stands in for androidx.core's ViewCompat map of view property animators.
package unnamed;

import java.util.WeakHashMap;

public final class ViewAnimators {
    public static final WeakHashMap animatorMap = new WeakHashMap();

    private ViewAnimators() {
    }
}
