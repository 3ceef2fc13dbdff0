/*
 * Provides a single shared instance of Base and adds no state of its own.
 */
package unnamed;

public final class Empty extends Base {
    public static final Empty INSTANCE = new Empty();
}
