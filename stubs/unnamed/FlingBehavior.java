package unnamed;

/**
 * Stand-in for Compose foundation's FlingBehavior (no flings are run).
 */
public interface FlingBehavior {
}
