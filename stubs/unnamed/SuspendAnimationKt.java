// Stands in for Compose animation's animateTo on an AnimationState: the value goes straight to its target.
package unnamed;

import kotlin.Unit;

public class SuspendAnimationKt {
    public static Object animateTo(FloatAnimationState state, float target, Object spec, AnimationFrameBlock block, Object continuation) {
        state.value = target;
        return Unit.INSTANCE;
    }
}
