package unnamed;

/**
 * Produces a value on each call. The result is an untyped Object.
 */
public interface ValueSupplier2 {
    Object supply();
}
