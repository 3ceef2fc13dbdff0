package unnamed;

// Stand-in for an event handler receiver that a no-op lambda is given.
public interface EventHandler {
}
