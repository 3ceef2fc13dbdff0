/*
 * Exposes DEFAULT_MODE as 0 and builds a VirtualScroller(0) on class load.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final int DEFAULT_MODE = 0;

    static {
        new VirtualScroller(0);
    }
}
