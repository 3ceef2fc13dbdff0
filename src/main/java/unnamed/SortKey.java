/*
 * Empty abstract base for comparable keys; subclasses supply compareTo.
 */
package unnamed;

public abstract class SortKey implements Comparable {
}
