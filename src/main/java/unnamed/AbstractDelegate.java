/*
 * Declares an abstract base for Delegate that adds no members of its own.
 */
package unnamed;

public abstract class AbstractDelegate implements Delegate {
}
