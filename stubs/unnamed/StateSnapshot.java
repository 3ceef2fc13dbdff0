package unnamed;

/**
 * Stand-in for the library state that StateSink and VisibilityCheck are told about.
 */
public interface StateSnapshot<T> {
    /** The current value. */
    T read();
}
