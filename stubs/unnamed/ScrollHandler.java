// Stands in for Compose foundation's ScrollScope as an animated scroll drives it: scrolls by a delta, returns what it consumed.
package unnamed;

public interface ScrollHandler {
    float scrollBy(float delta);
}
