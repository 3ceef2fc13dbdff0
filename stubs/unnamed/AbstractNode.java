// Stands in for Compose UI's Modifier.Node base class.
package unnamed;

public abstract class AbstractNode {
}
