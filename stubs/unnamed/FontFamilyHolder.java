// Stand-in for Compose UI's LineHeightStyle: where extra line height goes and whether it is trimmed.
package unnamed;

public final class FontFamilyHolder {
    public final float alignment;
    public final int trim;

    public FontFamilyHolder(float alignment, int trim) {
        this.alignment = alignment;
        this.trim = trim;
    }
}
