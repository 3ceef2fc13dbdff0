package unnamed;

/** Fixed colours of the app that do not follow the theme. */
public final class Palette {
    /** The loading screen's background in dark mode. */
    public static final long LOADING_BLUE = ColorValue.of(4279507757L);

    private Palette() {
    }
}
