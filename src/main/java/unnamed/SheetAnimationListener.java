/*
 * Feeds each animation frame's float into the bottom sheet's shape drawable as its progress.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public SheetAnimationListener(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        MaterialShapeDrawable materialShadowDrawable = this.behavior.materialShapeDrawable;
        if (materialShadowDrawable != null) {
            DrawableState drawableState = materialShadowDrawable.state;
            // An unchanged value skips all work. A change marks shape and path dirty so the next
            // draw rebuilds them, then invalidateSelf schedules that draw. Without a drawable the
            // frame is ignored.
            if (drawableState.progress != floatValue) {
                drawableState.progress = floatValue;
                materialShadowDrawable.shapeDirty = true;
                materialShadowDrawable.pathDirty = true;
                materialShadowDrawable.invalidateSelf();
            }
        }
    }
}
