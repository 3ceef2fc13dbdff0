package unnamed;

/**
 * Common base of the Empty singleton.
 */
public abstract class Base {
}
