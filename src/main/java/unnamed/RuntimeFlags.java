package unnamed;

public final class RuntimeFlags {
    /**
     * Volatile so a write on one thread is seen by readers on other threads.
     */
    public static volatile boolean enabled;
    /** Whether the home WebView's set-up has tried to install the service worker client in this process. */
    public static volatile boolean serviceWorkerChecked;
}
