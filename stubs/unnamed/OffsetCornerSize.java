// Stands in for Material Components' AdjustedCornerSize: another corner size moved by an offset, never below 0.
package unnamed;

import android.graphics.RectF;

public class OffsetCornerSize implements CornerSize {
    public final float offset;
    public final CornerSize other;

    public OffsetCornerSize(float offset, CornerSize other) {
        this.offset = offset;
        this.other = other;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return Math.max(0f, other.getCornerSize(bounds) + offset);
    }
}
