// Stand-in for a Compose library's default object (unserved) that a composition local supplies.
package unnamed;

public final class SigmaDefaults {
    public static final SigmaDefaults DEFAULT = new SigmaDefaults();
}
