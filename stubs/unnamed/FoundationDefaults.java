// Stand-in for Compose foundation's default value holder (unserved); it has no default value.
package unnamed;

public final class FoundationDefaults {
    public static final Object value = null;
}
