package unnamed;

/**
 * Stand-in for Compose UI's ContentScale values, by name.
 */
public final class ContentScales {
    public static final ContentScales fit = new ContentScales("Fit");
    public static final ContentScales crop = new ContentScales("Crop");
    public static final ContentScales inside = new ContentScales("Inside");
    public static final ContentScales fillBounds = new ContentScales("FillBounds");

    public final String name;

    private ContentScales(String name) {
        this.name = name;
    }
}
