package androidx.compose.foundation.layout;

import unnamed.Modifier;

/**
 * Stand-in for the shrunk size facade of Compose foundation: fillMaxWidth, fillMaxSize,
 * height, heightIn, size, width and widthIn. The int arguments are
 * default-argument masks: a set bit leaves that bound unset.
 */
public abstract class SizeKt {
    public static final FillElement FillWholeMaxWidth = new FillElement("MaxWidth", 1f);
    public static final FillElement FillWholeMaxSize = new FillElement("MaxSize", 1f);

    public static Modifier height(Modifier modifier, float height) {
        return modifier.then(new SizeElement(Float.NaN, height, Float.NaN, height));
    }

    public static Modifier heightInDefault(Modifier modifier, float min, float max, int mask) {
        return modifier.then(new SizeElement(Float.NaN, (mask & 1) != 0 ? Float.NaN : min, Float.NaN, (mask & 2) != 0 ? Float.NaN : max));
    }

    public static Modifier size(Modifier modifier, float size) {
        return modifier.then(new SizeElement(size, size, size, size));
    }

    public static Modifier size(Modifier modifier, float width, float height) {
        return modifier.then(new SizeElement(width, height, width, height));
    }

    public static Modifier width(Modifier modifier, float width) {
        return modifier.then(new SizeElement(width, Float.NaN, width, Float.NaN));
    }

    public static Modifier widthInDefault(Modifier modifier, float min, int mask) {
        return modifier.then(new SizeElement((mask & 1) != 0 ? Float.NaN : min, Float.NaN, Float.NaN, Float.NaN));
    }
}
