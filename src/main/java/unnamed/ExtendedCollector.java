/*
 * Marker interface extending Animation, declaring no members of its own.
 */
package unnamed;

public interface ExtendedCollector extends Animation {
}
