package unnamed;

import kotlinx.coroutines.DebugStringsKt;

/**
 * The hexadecimal identity hash used in debug names (kotlinx.coroutines).
 */
public final class Identity {

    /** addSuppressed. */
    public static void addSuppressed(Throwable cause, Throwable suppressed) {
        kotlin.ExceptionsKt.addSuppressed(cause, suppressed);
    }

    /** The root coordinates above these (findRootCoordinates). */
    public static LayoutCoords coordinatorOf(LayoutCoords coordinates) {
        LayoutCoords root = coordinates;
        while (root.getParent() != null) {
            root = root.getParent();
        }
        return root;
    }

    /** The bounds of these coordinates in the root (boundsInRoot). */
    public static BoundingBox intrinsicOf(LayoutCoords coordinates) {
        return coordinatorOf(coordinates).localBoundingBoxOf(coordinates, true);
    }

    public static String hexAddress(Object value) {
        return DebugStringsKt.getHexAddress(value);
    }

    /** savedstate's savedState(pairs): a Bundle of the pairs. */
    public static android.os.Bundle bundleOf(KeyValuePair[] pairs) {
        kotlin.Pair[] entries = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            entries[i] = new kotlin.Pair(pairs[i].key, pairs[i].value);
        }
        return Bundles.bundleOf(entries);
    }
}
