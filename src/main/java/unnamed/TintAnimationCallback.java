/*
 * Reapplies the owner's tint to an animated drawable: at start a single colour chosen for the
 * owner's state set, at end the full ColorStateList. Both read owner.state at call time, and a
 * null tint leaves the drawable untouched.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class TintAnimationCallback extends Animatable2.AnimationCallback {

    public final TintHolder owner;

    public TintAnimationCallback(TintHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        ColorStateList tint = this.owner.state.tintList;
        if (tint != null) {
            drawable.setTintList(tint);
        }

    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        TintState state = this.owner.state;
        ColorStateList tint = state.tintList;
        if (tint != null) {
            // If the state set matches no entry, the list's default colour is used.
            drawable.setTint(tint.getColorForState(state.stateSet, tint.getDefaultColor()));
        }

    }
}
