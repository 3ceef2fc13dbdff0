// Stands in for Compose UI's VectorNode: a node of a vector image (group or path).
package unnamed;

public abstract class VectorNode {
}
