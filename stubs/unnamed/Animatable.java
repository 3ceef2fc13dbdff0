// Stands in for Compose animation's Animatable<Float>: holds the value; an animation goes straight to its target.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class Animatable {
    public float value;

    /** The value, boxed. */
    public Object getValue() {
        return value;
    }

    /** The value, unboxed. */
    public float floatValue() {
        return value;
    }

    public static Object animateToWithDefaults(Animatable animatable, float target, Object spec, Object continuation, int defaults) {
        animatable.value = target;
        return Unit.INSTANCE;
    }

    /** animateTo with the default spec: goes straight to the target. */
    public Object animateTo(float target, Continuation continuation) {
        value = target;
        return Unit.INSTANCE;
    }
}
