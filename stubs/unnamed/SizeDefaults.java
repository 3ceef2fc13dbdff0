// Stand-in for a Compose library's size defaults holder (unserved).
package unnamed;

public final class SizeDefaults {
    public static final float defaultSize = 0f;
}
