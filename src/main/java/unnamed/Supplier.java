/*
 * A single-method interface that returns an object from each call to get.
 */
package unnamed;

public interface Supplier {
   Object get();
}
