// Stands in for Compose foundation's DefaultDebugIndicationNode, a node observing an interaction source.
package unnamed;

public class DefaultDebugIndicationNode {
    public final InteractionSourceNode.MutableInteractionSource interactionSource = new InteractionSourceNode.MutableInteractionSource();
}
