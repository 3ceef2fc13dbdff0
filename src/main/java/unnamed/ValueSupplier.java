/*
 * Adds no members of its own to ObservedValue.
 */
package unnamed;

public interface ValueSupplier extends ObservedValue {
}
