package androidx.compose.foundation.layout;

import unnamed.Modifier2;

/**
 * Stand-in for the shrunk size facade of Compose foundation: fillMaxWidth, fillMaxSize,
 * height, heightIn, size, width and widthIn. The int arguments are
 * default-argument masks: a set bit leaves that bound unset.
 */
public abstract class SizeKt {
    public static final FillElement FillWholeMaxWidth = new FillElement("MaxWidth", 1f);
    public static final FillElement FillWholeMaxSize = new FillElement("MaxSize", 1f);

    public static Modifier2 height(Modifier2 modifier, float height) {
        return modifier.then(new SizeElement(Float.NaN, height, Float.NaN, height));
    }

    public static Modifier2 heightInDefault(Modifier2 modifier, float min, float max, int mask) {
        return modifier.then(new SizeElement(Float.NaN, (mask & 1) != 0 ? Float.NaN : min, Float.NaN, (mask & 2) != 0 ? Float.NaN : max));
    }

    public static Modifier2 size(Modifier2 modifier, float size) {
        return modifier.then(new SizeElement(size, size, size, size));
    }

    public static Modifier2 size(Modifier2 modifier, float width, float height) {
        return modifier.then(new SizeElement(width, height, width, height));
    }

    public static Modifier2 width(Modifier2 modifier, float width) {
        return modifier.then(new SizeElement(width, Float.NaN, width, Float.NaN));
    }

    public static Modifier2 widthInDefault(Modifier2 modifier, float min, int mask) {
        return modifier.then(new SizeElement((mask & 1) != 0 ? Float.NaN : min, Float.NaN, Float.NaN, Float.NaN));
    }
}
