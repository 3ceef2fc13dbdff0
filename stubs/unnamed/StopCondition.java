// Stands in for the predicate that ends an animated scroll once the scrolled distance reaches its target.
package unnamed;

public interface StopCondition {
    Object test(float scrolled);
}
