package unnamed;

/**
 * Owner of the nodes a CallDispatcher links.
 */
public interface NodeOwner {
}
