// Stands in for androidx.webkit's ServiceWorkerControllerCompat holder: the one controller, which caches the framework's.
package unnamed;

public final class RuntimeHolder {
    public static final MultiRoleHelper serviceWorkers = new MultiRoleHelper(0);

    private RuntimeHolder() {
    }
}
