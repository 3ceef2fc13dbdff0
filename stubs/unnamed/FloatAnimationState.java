// Stands in for Compose animation's AnimationState<Float>: holds the animated value.
package unnamed;

public class FloatAnimationState {
    public float value;
}
