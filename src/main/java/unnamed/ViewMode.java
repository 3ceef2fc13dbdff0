package unnamed;

public enum ViewMode {
    COMPACT,
    SUBTITLE;

    public static final TextHelper defaults = new TextHelper(13);
}
