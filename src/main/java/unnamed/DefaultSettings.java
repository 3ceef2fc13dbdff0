package unnamed;

public abstract class DefaultSettings {

    public static final TonalElevation DEFAULT;

    static {
        ColorSchemes scheme = ColorSchemes.LIGHT;
        // Built once from the light scheme with the flag false, and shared by all readers.
        DEFAULT = new TonalElevation(-91331245, scheme, false);
    }
}
