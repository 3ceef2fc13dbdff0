package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;

/** Stand-in for a Compose animated transition: no frame clock runs here, so it draws nothing. */
public final class AnimationEffects {
    private AnimationEffects() {
    }

    public static void AnimatedTransition(Controller controller, AnimationState state, Float startY, Float endY, MutableFloatState alpha,
            Composer composer, int changed) {
    }
}
