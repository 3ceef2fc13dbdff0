// Stand-in for a Compose library's default object (unserved) that a composition local supplies.
package unnamed;

public final class ZetaDefaults {
    public static final ZetaDefaults DEFAULT = new ZetaDefaults();
}
