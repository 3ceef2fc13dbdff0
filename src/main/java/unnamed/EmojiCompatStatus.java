package unnamed;

/** As Compose's EmojiCompatStatus: the emoji font's load state, null when emoji support is not configured. */
public final class EmojiCompatStatus {

    public static final ObjectWrapper config;

    static {
        ObjectWrapper wrapper = new ObjectWrapper(14, false);
        // The target stays null when EmojiCompat is not configured.
        wrapper.target = EmojiCompat.isSupported() ? wrapper.getWrappedValue() : null;
        config = wrapper;
    }
}
