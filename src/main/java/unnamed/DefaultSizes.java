/*
 * Exposes two shared Logger2 constants, created once when the class loads.
 */
package unnamed;

public final class DefaultSizes {
    public DefaultSizes() {
    }

    public static final Logger2 SMALL_SPEC = new Logger2(13);

    public static final Logger2 LARGE_SPEC = new Logger2(14);
}
