// Stands in for Compose foundation's scrolling logic as an animated scroll hands it deltas: returns what was consumed.
package unnamed;

public interface ScrollDispatcher {
    float dispatch(ScrollTarget source, float delta);
}
