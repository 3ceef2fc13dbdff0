/*
 * A RippleDrawable with a fixed color list and, only when bounded, a ColorDrawable mask layer. It
 * reports itself as projected only while computing the dirty bounds of an unbounded ripple.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

public final class ProjectedRippleDrawable extends RippleDrawable {
    public final boolean bounded;
    public boolean projecting;
    public Color state;
    public Integer tint;

    public final Rect getDirtyBounds() {
        if (!this.bounded) {
            ProjectedRippleDrawable result = this;
            // projecting is true only during the super.getDirtyBounds call. If the framework asks
            // isProjected during that call, an unbounded ripple answers true.
            result.projecting = true;
        }
        Rect dirtyBounds = super.getDirtyBounds();
        // Reset afterwards, so isProjected is false outside getDirtyBounds.
        this.projecting = false;
        return dirtyBounds;
    }
    public final boolean isProjected() {
        return this.projecting;
    }
    public ProjectedRippleDrawable(boolean bounded) {
        super(ColorStateList.valueOf(-16777216), null, bounded ? new ColorDrawable(-1) : null);
        this.bounded = bounded;
    }
}
