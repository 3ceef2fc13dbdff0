package unnamed;

/**
 * Stand-in for Compose foundation's MutableInteractionSource: presses and hovers are not
 * tracked, so it holds nothing.
 */
public final class Handle {
}
