// Stand-in for a Compose library's default object (unserved) that a composition local supplies.
package unnamed;

public final class ThetaDefaults {
    public static final ThetaDefaults DEFAULT = new ThetaDefaults();
}
