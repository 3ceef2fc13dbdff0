package unnamed;

/** Stand-in for Compose animation's per-value state inside a Transition. */
public final class AnimationState {
}
