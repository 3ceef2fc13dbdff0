// Stands in for the image loader's Image: something a target can draw.
package unnamed;

public interface ImageHandle {
}
