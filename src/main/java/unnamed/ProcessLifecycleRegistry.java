/*
 * Holds one static LifecycleRegistry owned by ProcessLifecycle.instance, created when the class is
 * initialized.
 */
package unnamed;

public abstract class ProcessLifecycleRegistry {
    public static final LifecycleRegistry lifecycleRegistry;

    static {
        ProcessLifecycle owner = ProcessLifecycle.instance;
        lifecycleRegistry = new LifecycleRegistry(owner);
    }
}
