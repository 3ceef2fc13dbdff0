// Stand-in for Compose UI's TraversableNode interface.
package unnamed;

public interface Traversable {
}
