// Stand-in for Compose UI's ParagraphStyle: paragraph-level text attributes; unset ints are Integer.MIN_VALUE,
// an unset line height is UNSPECIFIED_UNIT and unset objects are null.
package unnamed;

public final class BlockStyle {
    public static final long UNSPECIFIED_UNIT = 0L;

    public final int textAlign;
    public final int textDirection;
    public final long lineHeight;
    public final TextIndent textIndent;
    public final PlatformParagraphStyle platformStyle;
    public final FontFamilyHolder lineHeightStyle;
    public final int lineBreak;
    public final int hyphens;
    public final MotionSetting textMotion;

    public BlockStyle(int textAlign, int textDirection, long lineHeight, TextIndent textIndent, PlatformParagraphStyle platformStyle, FontFamilyHolder lineHeightStyle, int lineBreak, int hyphens, MotionSetting textMotion) {
        this.textAlign = textAlign;
        this.textDirection = textDirection;
        this.lineHeight = lineHeight;
        this.textIndent = textIndent;
        this.platformStyle = platformStyle;
        this.lineHeightStyle = lineHeightStyle;
        this.lineBreak = lineBreak;
        this.hyphens = hyphens;
        this.textMotion = textMotion;
    }

    /** This style with every attribute other sets taken from other. */
    public BlockStyle merge(BlockStyle other) {
        if (other == null) {
            return this;
        }
        return new BlockStyle(
                other.textAlign != Integer.MIN_VALUE ? other.textAlign : textAlign,
                other.textDirection != Integer.MIN_VALUE ? other.textDirection : textDirection,
                other.lineHeight != UNSPECIFIED_UNIT ? other.lineHeight : lineHeight,
                other.textIndent != null ? other.textIndent : textIndent,
                other.platformStyle != null ? other.platformStyle : platformStyle,
                other.lineHeightStyle != null ? other.lineHeightStyle : lineHeightStyle,
                other.lineBreak != Integer.MIN_VALUE ? other.lineBreak : lineBreak,
                other.hyphens != Integer.MIN_VALUE ? other.hyphens : hyphens,
                other.textMotion != null ? other.textMotion : textMotion);
    }
}
