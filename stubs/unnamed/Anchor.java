// Stands in for Compose's anchor that a NodeState points at.
package unnamed;

public final class Anchor {
}
