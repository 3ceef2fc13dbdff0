// Stand-in for a Compose library's default object (unserved) that a composition local supplies.
package unnamed;

public final class EtaDefaults {
    public static final EtaDefaults DEFAULT = new EtaDefaults();
}
