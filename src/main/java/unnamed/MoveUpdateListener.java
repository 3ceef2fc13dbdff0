package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.WindowManager;

/**
 * Moves a floating window from (fromX, fromY) to (toX, toY) as the animation runs.
 */
public final class MoveUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final WindowManager.LayoutParams params;
    public final int fromX;
    public final int toX;
    public final int fromY;
    public final int toY;
    public final DispatchHolder holder;
    public final View view;
    public final ValueAnimator animator;

    public MoveUpdateListener(WindowManager.LayoutParams params, int fromX, int toX, int fromY, int toY, DispatchHolder holder, View view, ValueAnimator animator) {
        this.params = params;
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
        this.holder = holder;
        this.view = view;
        this.animator = animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        params.x = (int) (fromX + (toX - fromX) * fraction);
        params.y = (int) (fromY + (toY - fromY) * fraction);
        FloatingWindow window = (FloatingWindow) holder.primary;
        if (window.windowManager != null && view.isAttachedToWindow()) {
            window.windowManager.updateViewLayout(view, params);
        } else {
            animator.cancel();
        }
    }
}
