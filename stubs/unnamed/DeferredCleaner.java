// Stands in for a library cleanup that runs once when posted.
package unnamed;

public class DeferredCleaner {
    public Runnable cleanup;

    public static void clean(DeferredCleaner cleaner) {
        Runnable action = cleaner.cleanup;
        cleaner.cleanup = null;
        if (action != null) {
            action.run();
        }
    }
}
