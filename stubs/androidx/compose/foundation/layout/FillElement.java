package androidx.compose.foundation.layout;

import unnamed.Modifier;

/**
 * Stand-in for Compose foundation's FillElement (fillMaxWidth, fillMaxHeight, fillMaxSize).
 */
public final class FillElement implements Modifier.Element {
    public final String direction;
    public final float fraction;

    public FillElement(String direction, float fraction) {
        this.direction = direction;
        this.fraction = fraction;
    }

    @Override
    public String toString() {
        return "fill" + direction + (fraction == 1f ? "" : "(" + fraction + ")");
    }
}
