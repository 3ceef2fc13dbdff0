package unnamed;

/**
 * Defines two display modes, COMPACT and SUBTITLE, with an empty companion holder.
 */
public enum ViewMode {
    COMPACT,
    SUBTITLE;

    public static final Companion defaults = new Companion();

    public static final class Companion {
    }
}
