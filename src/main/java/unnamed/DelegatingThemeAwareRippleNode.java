/*
 * Holds ripple settings (interaction source, bounded flag and colour source) in a delegating node.
 * On attach, and again whenever an observed read changes, it runs the same lambda under read
 * observation, so the delegate is refreshed each time those reads change.
 */
package unnamed;

public final class DelegatingThemeAwareRippleNode extends DelegatingNodeBase implements LocalConsumerNode, ObserverNode {
    /**
     * Not assigned here; the lambda run from observeReads is given this node and can set it.
     */
    public RippleDelegate rippleNode;
    public final InteractionSourceRef interactionSource;
    public final boolean bounded;
    public final float radius;
    public final ColorSource color;

    public DelegatingThemeAwareRippleNode(InteractionSourceRef interactionSource, boolean bounded, ColorSource color) {
        this.interactionSource = interactionSource;
        this.bounded = bounded;
        // The constructor takes no radius, so this node always uses NaN.
        radius = Float.NaN;
        this.color = color;
    }

    @Override
    public final void onAttach() {
        // Re-reads the observed configuration and updates the delegate accordingly.
        NodeObservers.observeReads(this, new RippleNodeLambda(this, 0));
    }

    @Override
    public final void onObservedReadsChanged() {
        // The block is re-registered so that reads are recorded again for the next change.
        NodeObservers.observeReads(this, new RippleNodeLambda(this, 0));
    }
}
