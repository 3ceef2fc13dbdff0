package androidx.compose.foundation.layout;

import unnamed.Modifier;

/**
 * Stand-in for Compose foundation's LayoutWeightElement (weight in a Row or Column).
 */
public final class LayoutWeightElement implements Modifier.Element {
    public final float weight;
    public final boolean fill;

    public LayoutWeightElement(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }

    @Override
    public String toString() {
        return "weight(" + weight + ")";
    }
}
