// Stands in for navigation's NavViewModelStoreProvider: the view-model stores of back stack entries by id.
package unnamed;

public interface StoreProvider {
}
