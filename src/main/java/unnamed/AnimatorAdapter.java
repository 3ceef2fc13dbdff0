/*
 * Listens to animator events and routes each one by kind to a target whose type that kind implies.
 * Kind 0 clears an ActionBarOverlayLayout's current top animator and fling flag on end or cancel.
 * Kind 1 reapplies the tints of a TintedDrawable's sources on start and end. Kind 2 forwards
 * start, end and cancel to AnimationCallbacks. Events a kind does not handle fall to the empty
 * superclass methods, except onAnimationEnd, which sends any kind but 0 and 1 to
 * AnimationCallbacks.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.ArrayList;
import java.util.Iterator;

public final class AnimatorAdapter extends AnimatorListenerAdapter {

    public final int kind;
    public final Object target;

    /**
     * The view is not stored; this constructor always makes a kind 2 adapter.
     */
    public AnimatorAdapter(AnimationCallbacks callbacks, View view) {
        this.kind = 2;
        this.target = callbacks;
    }

    /**
     * Each handler casts target by kind without a check, so a mismatched pair fails with
     * ClassCastException when the event arrives.
     */
    public AnimatorAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

	@Override
    public final void onAnimationEnd(final Animator animator) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 0:
                ActionBarOverlayLayout layout = (ActionBarOverlayLayout) target;
                layout.mCurrentActionBarTopAnimator = null;
                layout.mAnimatingForFling = false;
                break;
            case 1:
                TintedDrawable drawable = (TintedDrawable) target;
                // Iterating a copy of tintSources keeps the loop intact even if setTintList
                // changes that list.
                Iterator sources = (new ArrayList(drawable.tintSources)).iterator();

                while (sources.hasNext()) {
                    // Sources with a null tint list are skipped; each other one is applied in
                    // turn, so the last such source decides the final tint.
                    ColorStateList tintList = ((TintSource) sources.next()).state.tintList;
                    if (tintList != null) {
                        drawable.setTintList(tintList);
                    }
                }

                return;
            default:
                ((AnimationCallbacks) target).onEnd();
                break;
        }
    }

	@Override
    public void onAnimationCancel(final Animator animator) {
        switch (this.kind) {
            case 0:
                final ActionBarOverlayLayout layout = (ActionBarOverlayLayout) this.target;
                layout.mCurrentActionBarTopAnimator = null;
                layout.mAnimatingForFling = false;
                break;
            case 2:
                ((AnimationCallbacks) this.target).onCancel();
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }

	@Override
    public void onAnimationStart(final Animator animator) {
        switch (this.kind) {
            case 1:
                final TintedDrawable drawable = (TintedDrawable) this.target;
                final Iterator<TintSource> iterator = (new ArrayList<TintSource>(drawable.tintSources)).iterator();

                while (iterator.hasNext()) {
                    final TintState state = iterator.next().state;
                    final ColorStateList tintList = state.tintList;
                    if (tintList != null) {
                        // At start one color is picked for the source's drawableState, falling
                        // back to the list's default color; at end the whole list is set instead.
                        drawable.setTint(tintList.getColorForState(state.drawableState, tintList.getDefaultColor()));
                    }
                }
                break;
            case 2:
                ((AnimationCallbacks) this.target).onStart();
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }

}
