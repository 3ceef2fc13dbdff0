package unnamed;

/**
 * Stand-in for Compose UI's GlobalPositionAwareModifierNode: told its coordinates once placed.
 */
public abstract class PositionCallbackNode extends ChainNode {
    public abstract void onPositioned(Object coordinates);
}
