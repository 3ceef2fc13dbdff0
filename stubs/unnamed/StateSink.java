package unnamed;

/**
 * Stand-in for a library listener told when a state changes.
 */
public interface StateSink<T> {
    void onStateChanged(StateSnapshot<T> state, boolean changed);
}
