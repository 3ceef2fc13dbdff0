/*
 * Wraps a HorizontalBias as a cross-axis alignment value that places content by delegating to the
 * bias, with equality based on the wrapped bias.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class HorizontalCrossAxisAlignment {
    public final HorizontalBias value;

    /**
     * Passes 0 as the first argument along with the size and direction, so the result comes
     * straight from the bias's place.
     */
    public final int place(int size, HorizontalLayoutDirection layoutDirection) {
        return this.value.place(0, size, layoutDirection);
    }

    public HorizontalCrossAxisAlignment(HorizontalBias value) {
        super();
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HorizontalCrossAxisAlignment)) {
            return false;
        } else {
            HorizontalCrossAxisAlignment alignment = (HorizontalCrossAxisAlignment) other;
            return Intrinsics.areEqual(this.value, alignment.value);
        }
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.value.bias);
    }

    @Override
    public String toString() {
        return "HorizontalCrossAxisAlignment(horizontal=" + this.value + ")";
    }
}
