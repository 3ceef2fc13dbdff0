package androidx.compose.foundation.layout;

import unnamed.Modifier;

/**
 * Stand-in for the shrunk size facade of Compose foundation: fillMaxWidth (a), fillMaxSize (c),
 * height (b), heightIn (d), size (f, g), width (i), widthIn (j). The int arguments are
 * default-argument masks: a set bit leaves that bound unset.
 */
public abstract class c {
    public static final FillElement a = new FillElement("MaxWidth", 1f);
    public static final FillElement c = new FillElement("MaxSize", 1f);

    public static Modifier b(Modifier modifier, float height) {
        return modifier.then(new SizeElement(Float.NaN, height, Float.NaN, height));
    }

    public static Modifier d(Modifier modifier, float min, float max, int mask) {
        return modifier.then(new SizeElement(Float.NaN, (mask & 1) != 0 ? Float.NaN : min, Float.NaN, (mask & 2) != 0 ? Float.NaN : max));
    }

    public static Modifier f(Modifier modifier, float size) {
        return modifier.then(new SizeElement(size, size, size, size));
    }

    public static Modifier g(Modifier modifier, float width, float height) {
        return modifier.then(new SizeElement(width, height, width, height));
    }

    public static Modifier i(Modifier modifier, float width) {
        return modifier.then(new SizeElement(width, Float.NaN, width, Float.NaN));
    }

    public static Modifier j(Modifier modifier, float min, int mask) {
        return modifier.then(new SizeElement((mask & 1) != 0 ? Float.NaN : min, Float.NaN, Float.NaN, Float.NaN));
    }
}
