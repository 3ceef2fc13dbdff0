// Stand-in for a Compose UI modifier node that takes part in traversal: whether it is active and whether it awaits an update.
package unnamed;

public class TraversableNode implements Traversable {
    public boolean active = true;
    public boolean invalidated;
}
