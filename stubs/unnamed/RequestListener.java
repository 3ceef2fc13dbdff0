// Stands in for the image loader's EventListener.
package unnamed;

public interface RequestListener {
}
