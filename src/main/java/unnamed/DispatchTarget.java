package unnamed;

/**
 * Marker for the holders that calls are dispatched to.
 */
public interface DispatchTarget {
}
