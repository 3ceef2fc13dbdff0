// Stands in for the library callback interface that ExtendedCallback extends.
package unnamed;

public interface BaseCallback {
}
