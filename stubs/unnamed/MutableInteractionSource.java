package unnamed;

/**
 * Stand-in for Compose foundation's MutableInteractionSource: presses and hovers are not
 * tracked, so it holds nothing.
 */
public final class MutableInteractionSource {
    /** tryEmit: nothing is tracked, so the interaction is dropped. */
    public boolean tryEmit(Interaction interaction) {
        return true;
    }
}
