package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Forgets the holder's running move animator once it ends or is cancelled.
 */
public final class MoveEndListener extends AnimatorListenerAdapter {
    public final DispatchHolder holder;

    public MoveEndListener(DispatchHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (holder.tertiary == animation) {
            holder.tertiary = null;
        }
    }
}
