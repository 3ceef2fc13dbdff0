/*
 * Bridges platform window-insets animation callbacks to an InsetsHost. It keeps one AnimationState
 * per WindowInsetsAnimation in a map, from the first callback that sees the animation until onEnd.
 * onPrepare and onStart create the state, and onProgress updates each running state's fraction and
 * hands the host the current list. onEnd passes the state to the host before dropping it.
 * onProgress reuses one list and its read-only view across frames, so nothing the host keeps from
 * a previous frame stays stable.
 */
package unnamed;

import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {

    public final InsetsHost host;
    /**
     * Keyed by the platform animation object; any callback creates an entry lazily, and only onEnd
     * removes one.
     */
    public final HashMap animationStates = new HashMap();
    public ArrayList animations;
    public List animationsView;

    public InsetsAnimationCallback(InsetsHost host) {
        super(host.dispatchMode);
        this.host = host;
    }

    /**
     * The platform wrapper is attached only on API 30 or later, where WindowInsetsAnimation
     * exists; a state found in the map is returned as is.
     */
    public final AnimationState getOrCreateState(WindowInsetsAnimation ia) {
        AnimationState state = (AnimationState) this.animationStates.get(ia);
        if (state == null) {
            state = new AnimationState(0, null, 0L);
            if (Build.VERSION.SDK_INT >= 30) {
                state.platform = new PlatformAnimationState(ia);
            }
            this.animationStates.put(ia, state);
        }
        return state;
    }

    public final void onEnd(WindowInsetsAnimation ia) {
        // The host receives the state before its entry is removed. If onEnd arrives for an
        // animation never seen, a state is created just to be passed on and then dropped.
        this.host.onEnd(getOrCreateState(ia));
        this.animationStates.remove(ia);
    }

    public final void onPrepare(WindowInsetsAnimation ia) {
        getOrCreateState(ia);
        this.host.onPrepare();
    }

    public final WindowInsets onProgress(WindowInsets platformInsets, List runningAnimations) {
        if (this.animations == null) {
            this.animations = new ArrayList(runningAnimations.size());
            this.animationsView = Collections.unmodifiableList(this.animations);
        } else {
            this.animations.clear();
        }
        // Walks the running animations from last to first, so the host's list is in the reverse of
        // the platform's order.
        for (int i = runningAnimations.size() - 1; i >= 0; i--) {
            WindowInsetsAnimation ia = (WindowInsetsAnimation) runningAnimations.get(i);
            AnimationState state = getOrCreateState(ia);
            float fraction = ia.getFraction();
            state.platform.setFraction(fraction);
            this.animations.add(state);
        }
        // The host gets animationsView, a read-only view over the reused list, so its contents are
        // replaced on the next frame.
        return this.host.progress(InsetsCompat.wrap(platformInsets, null), this.animationsView).toInsets();
    }

    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation, WindowInsetsAnimation.Bounds bounds) {
        AnimationState animationState = getOrCreateState(animation);
        // The host may adjust the bounds; the lower and upper InsetsValues it returns are
        // converted back into a platform Bounds.
        MultiRoleHelper startBounds = this.host.start(animationState, new MultiRoleHelper(bounds));
        PlatformBoundsFactory.prepare();
        return PlatformBoundsFactory.create(((InsetsValues) startBounds.lowerBound).toPlatformInsets(),
                ((InsetsValues) startBounds.upperBound).toPlatformInsets());
    }
}
