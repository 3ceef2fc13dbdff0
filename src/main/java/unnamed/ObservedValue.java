package unnamed;

/**
 * A value read with get().
 */
public interface ObservedValue {
    Object get();
}
