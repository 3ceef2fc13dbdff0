package unnamed;

/**
 * Stand-in for Compose UI's TextStyle, holding the parts the screens set: colour, size, weight,
 * letter spacing, alignment and line height. Colours are packed ColorValue longs, sizes packed
 * TextUnits longs. The int "mask" arguments are default-argument masks: a set bit keeps that
 * field's default (the old value, for copy).
 */
public final class TextStyleSpec {
    public static final TextStyleSpec DEFAULT = new TextStyleSpec(ColorValue.UNSPECIFIED, TextUnits.UNSPECIFIED, null,
            TextUnits.UNSPECIFIED, Integer.MIN_VALUE, TextUnits.UNSPECIFIED);

    public final long color;
    public final long fontSize;
    public final FontWeightValue fontWeight;
    public final long letterSpacing;
    public final int textAlign;
    public final long lineHeight;

    private TextStyleSpec(long color, long fontSize, FontWeightValue fontWeight, long letterSpacing, int textAlign, long lineHeight) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.letterSpacing = letterSpacing;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
    }

    public TextStyleSpec(long color, long fontSize, FontWeightValue fontWeight, long letterSpacing, int textAlign, long lineHeight,
            Object platformStyle, Object lineHeightStyle, int mask) {
        this((mask & 1) != 0 ? ColorValue.UNSPECIFIED : color, (mask & 2) != 0 ? TextUnits.UNSPECIFIED : fontSize,
                (mask & 4) != 0 ? null : fontWeight, (mask & 0x80) != 0 ? TextUnits.UNSPECIFIED : letterSpacing,
                (mask & 0x8000) != 0 ? Integer.MIN_VALUE : textAlign, (mask & 0x20000) != 0 ? TextUnits.UNSPECIFIED : lineHeight);
    }

    public long getColor() {
        return color;
    }

    /** TextStyle.merge: the other style's set fields win. */
    public TextStyleSpec merge(TextStyleSpec other) {
        if (other == null) {
            return this;
        }
        return new TextStyleSpec(other.color != ColorValue.UNSPECIFIED ? other.color : color,
                other.fontSize != TextUnits.UNSPECIFIED ? other.fontSize : fontSize,
                other.fontWeight != null ? other.fontWeight : fontWeight,
                other.letterSpacing != TextUnits.UNSPECIFIED ? other.letterSpacing : letterSpacing,
                other.textAlign != Integer.MIN_VALUE ? other.textAlign : textAlign,
                other.lineHeight != TextUnits.UNSPECIFIED ? other.lineHeight : lineHeight);
    }

    /** TextStyle.merge(color, fontSize, ...): the given values win where they are set. */
    public static TextStyleSpec mergeWith(TextStyleSpec style, long color, long fontSize, FontWeightValue fontWeight, FontFamilyValue fontFamily,
            long letterSpacing, int textAlign, long lineHeight, int mask) {
        return style.merge(new TextStyleSpec(color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight));
    }

    /** TextStyle.copy(color, fontSize, fontWeight, ..., lineHeight). */
    public static TextStyleSpec copy(TextStyleSpec style, long color, long fontSize, FontWeightValue fontWeight, Object fontFamily,
            long letterSpacing, long lineHeight, Object platformStyle, Object lineHeightStyle, int mask) {
        return new TextStyleSpec((mask & 1) != 0 ? style.color : color, (mask & 2) != 0 ? style.fontSize : fontSize,
                (mask & 4) != 0 ? style.fontWeight : fontWeight, (mask & 0x80) != 0 ? style.letterSpacing : letterSpacing, style.textAlign,
                (mask & 0x20000) != 0 ? style.lineHeight : lineHeight);
    }
}
