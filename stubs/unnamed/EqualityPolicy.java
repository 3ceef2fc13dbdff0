package unnamed;

/**
 * Stand-in for a library equality policy: whether two values count as the same.
 */
public interface EqualityPolicy<T> {
    boolean isEqual(T a, T b);
}
