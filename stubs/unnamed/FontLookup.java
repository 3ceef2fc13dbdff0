package unnamed;

// Stand-in for Compose UI's TypefaceRequest: family, weight, style, synthesis and the loader key.
public final class FontLookup {
    public final Object loaderKey;
    public final FontFamilyRef family;
    public final int weight;
    public final int style;
    public final Object extra;

    public FontLookup(Object loaderKey, FontFamilyRef family, int weight, int style, Object extra) {
        this.loaderKey = loaderKey;
        this.family = family;
        this.weight = weight;
        this.style = style;
        this.extra = extra;
    }
}
