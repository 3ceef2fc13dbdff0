// Stands in for Compose animation's animateTo on an AnimationState: the value goes straight to its target.
package unnamed;

import kotlin.Unit;

public class kh3 {
    public static Object j(FloatAnimationState state, float target, Object spec, h23 block, Object continuation) {
        state.value = target;
        return Unit.INSTANCE;
    }
}
