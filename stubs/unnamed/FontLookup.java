package unnamed;

// Stand-in for Compose UI's TypefaceRequest: family, weight, style and synthesis (the loader key is not kept).
public final class FontLookup {
    public final FontFamilyRef family;
    public final int weight;
    public final int style;
    public final Object extra;

    public FontLookup(Object loaderKey, FontFamilyRef family, int weight, int style, Object extra) {
        this.family = family;
        this.weight = weight;
        this.style = style;
        this.extra = extra;
    }
}
