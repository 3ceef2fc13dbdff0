// Stand-in for a Compose library's default object (unserved) that a composition local supplies.
package unnamed;

public final class OmegaDefaults {
    public static final OmegaDefaults DEFAULT = new OmegaDefaults();
}
