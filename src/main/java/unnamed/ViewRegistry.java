package unnamed;

import java.util.WeakHashMap;

/** The listener each view was last given through ViewHelpers.attachListener. */
public final class ViewRegistry {
    public static final WeakHashMap entries = new WeakHashMap();

    private ViewRegistry() {
    }
}
