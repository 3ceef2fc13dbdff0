// Stands in for Compose animation-core's VectorizedAnimationSpec: duration, value, velocity and end velocity
// of an animation between two vectors.
package unnamed;

public interface VectorAnimation {
    boolean isReady();

    long measure(ValueVector initialValue, ValueVector targetValue, ValueVector initialVelocity);

    ValueVector interpolate(long playTimeNanos, ValueVector initialValue, ValueVector targetValue, ValueVector initialVelocity);

    ValueVector scaleValue(long playTimeNanos, ValueVector initialValue, ValueVector targetValue, ValueVector initialVelocity);

    ValueVector combine(ValueVector initialValue, ValueVector targetValue, ValueVector initialVelocity);
}
