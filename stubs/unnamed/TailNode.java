// Stands in for Compose UI's TailModifierNode: the last node of a layout node's chain.
package unnamed;

public class TailNode extends ChainNode {
}
