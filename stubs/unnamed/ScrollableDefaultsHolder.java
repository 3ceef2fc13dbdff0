// Stands in for the holder of Compose foundation's scrollable defaults (INSTANCE).
package unnamed;

public final class ScrollableDefaultsHolder {
    public static final ScrollableDefaults INSTANCE = new ScrollableDefaults();

    private ScrollableDefaultsHolder() {
    }
}
