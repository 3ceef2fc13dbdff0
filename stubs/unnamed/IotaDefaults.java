// Stand-in for a Compose library's default object (unserved) that a composition local supplies.
package unnamed;

public final class IotaDefaults {
    public static final IotaDefaults DEFAULT = new IotaDefaults();
}
