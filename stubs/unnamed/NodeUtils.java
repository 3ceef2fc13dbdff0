package unnamed;

// Stand-in for Compose UI node helpers: reading a composition local from a node, and the simple round-rect test.
public final class NodeUtils {
    private NodeUtils() {
    }

    /** currentValueOf(local): the local's default value, as no composition provides one to a bare node. */
    public static Object currentValueOf(Object node, androidx.compose.runtime.CompositionLocal local) {
        return local.getDefaultValueHolder$runtime().readValue(null);
    }

    /** RoundRect.isSimple: every corner has the top-left radius and x equals y. */
    public static boolean isSimple(RoundRect rect) {
        long r = rect.topLeft;
        return (r >>> 32) == (r & 0xffffffffL) && rect.topRight == r && rect.bottomRight == r && rect.bottomLeft == r;
    }
}
