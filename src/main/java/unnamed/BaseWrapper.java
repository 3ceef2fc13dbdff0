/*
 * Declares an abstract subclass of ResultHelpers that adds no members of its own.
 */
package unnamed;

public abstract class BaseWrapper extends ResultHelpers {
}
