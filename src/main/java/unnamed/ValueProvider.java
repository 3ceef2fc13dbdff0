/*
 * Extends Dispatchable with an accessor for one value.
 */
package unnamed;

public interface ValueProvider extends Dispatchable {
    Object getValue();
}
