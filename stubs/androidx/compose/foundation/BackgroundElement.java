package androidx.compose.foundation;

import unnamed.Modifier;

/**
 * Stand-in for Compose foundation's BackgroundElement: a colour (packed) and a shape.
 */
public final class BackgroundElement implements Modifier.Element {
    public final long color;
    public final Object shape;

    public BackgroundElement(long color, Object shape) {
        this.color = color;
        this.shape = shape;
    }

    @Override
    public String toString() {
        return "background(" + Long.toHexString(color) + ")";
    }
}
