/*
 * Corner radius given as a fraction of the shorter side of the bounds.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class PercentCornerSize implements CornerSize {
    public final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;
    }

    @Override
    public final float getCornerSize(RectF bounds) {
        // percent is a fraction, so 0.5 on a 100 by 40 box gives 20.
        return percent * Math.min(bounds.width(), bounds.height());
    }


    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PercentCornerSize)) {
            return false;
        } else {
            PercentCornerSize percentCornerSize = (PercentCornerSize) o;
            // Compares floats with ==, matching hashCode only on the exact stored value.
            return this.percent == percentCornerSize.percent;
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(percent)});
    }

    @Override
    public final String toString() {
        // Scales to a whole percentage and truncates, so 0.125 is passed as 12 with a "%" suffix.
        return StringBuilderHelper.appendToString(new StringBuilder(), (int) (this.percent * 100.0f), "%");
    }
}
