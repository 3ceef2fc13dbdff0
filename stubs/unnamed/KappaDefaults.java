// Stand-in for a Compose library's default object (unserved) that a composition local supplies.
package unnamed;

public final class KappaDefaults {
    public static final KappaDefaults DEFAULT = new KappaDefaults();
}
