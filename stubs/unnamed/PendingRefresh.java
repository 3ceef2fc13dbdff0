// Stands in for a Compose UI owner callback that refreshes pending state.
package unnamed;

public interface PendingRefresh {
    void refresh();
}
