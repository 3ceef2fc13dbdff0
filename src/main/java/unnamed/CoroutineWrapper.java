/*
 * Adds nothing to GraphNode; it only forwards the navigator.
 */
package unnamed;

public final class CoroutineWrapper extends GraphNode {
	public CoroutineWrapper(GraphNavigator navigator) {
		super(navigator);
	}
}
