// Stands in for Compose foundation's nested-scroll source of a dispatched scroll.
package unnamed;

public interface ScrollTarget {
}
