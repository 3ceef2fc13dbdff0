// Stands in for Lottie's Content: a named piece of a layer's shape content.
package unnamed;

public interface ShapeSource {
}
