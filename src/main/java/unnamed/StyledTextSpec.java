/*
 * Holds a named list of items together with brushes, alphas, weight, two styles, scale, start, end
 * and offset, and gives them value equality. equals compares every field, and hashCode mixes the
 * same fields using a multiplier of 31.
 */
package unnamed;

import java.util.List;

public final class StyledTextSpec extends SpecNode {
    public final String name;
    public final List items;
    public final int mode;
    public final BrushSpec brush;
    public final float brushAlpha;
    public final BrushSpec secondaryBrush;
    public final float secondaryAlpha;
    public final float weight;
    public final int firstStyle;
    public final int secondStyle;
    public final float scale;
    public final float start;
    public final float end;
    public final float offset;

    public StyledTextSpec(String name, List items, int mode, BrushSpec brush, float brushAlpha, BrushSpec secondaryBrush, float secondaryAlpha, float weight, int firstStyle, int secondStyle, float scale, float start, float end, float offset) {
        this.name = name;
        this.items = items;
        this.mode = mode;
        this.brush = brush;
        this.brushAlpha = brushAlpha;
        this.secondaryBrush = secondaryBrush;
        this.secondaryAlpha = secondaryAlpha;
        this.weight = weight;
        this.firstStyle = firstStyle;
        this.secondStyle = secondStyle;
        this.scale = scale;
        this.start = start;
        this.end = end;
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check means only another StyledTextSpec can match.
        if (obj != null && StyledTextSpec.class == obj.getClass()) {
            StyledTextSpec other = (StyledTextSpec) obj;
            // Floats are compared with ==, so a NaN field never equals itself and 0.0 equals -0.0.
            // The brushes and items go through StringUtils2.areEqual, and name through
            // String.equals.
            if (this.name.equals(other.name) && StringUtils2.areEqual(this.brush, other.brush) && this.brushAlpha == other.brushAlpha && StringUtils2.areEqual(this.secondaryBrush, other.secondaryBrush) && this.secondaryAlpha == other.secondaryAlpha && this.weight == other.weight && this.firstStyle == other.firstStyle && this.secondStyle == other.secondStyle && this.scale == other.scale && this.start == other.start && this.end == other.end && this.offset == other.offset && this.mode == other.mode && StringUtils2.areEqual(this.items, other.items)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = this.name.hashCode() * 31;
        // Each step adds the next field's hash and multiplies by 31. With name hash h, items hash
        // i and no brush, the running value is ((h·31 + i)·31 + 0)·31 before brushAlpha is mixed
        // in.
        hash = (this.items.hashCode() + hash) * 31;
        BrushSpec brush = this.brush;
        // A null brush contributes 0, so brush and secondaryBrush may be null here.
        hash = (hash + (brush != null ? brush.hashCode() : 0)) * 31;
        hash = StringBuilderHelper.mixFloatHash(this.brushAlpha, hash, 31);
        BrushSpec secondaryBrush = this.secondaryBrush;
        hash = (hash + (secondaryBrush != null ? secondaryBrush.hashCode() : 0)) * 31;
        hash = StringBuilderHelper.mixFloatHash(this.secondaryAlpha, hash, 31);
        hash = StringBuilderHelper.mixFloatHash(this.weight, hash, 31);
        hash = LogHelper.mixIntHash(this.firstStyle, hash, 31);
        hash = LogHelper.mixIntHash(this.secondStyle, hash, 31);
        hash = StringBuilderHelper.mixFloatHash(this.scale, hash, 31);
        hash = StringBuilderHelper.mixFloatHash(this.start, hash, 31);
        hash = StringBuilderHelper.mixFloatHash(this.end, hash, 31);
        hash = StringBuilderHelper.mixFloatHash(this.offset, hash, 31);
        // mode is added last, without a further multiply.
        return Integer.hashCode(this.mode) + hash;
    }
}
