package unnamed;

public final class RuntimeFlags {
    /**
     * Volatile so a write on one thread is seen by readers on other threads.
     */
    public static volatile boolean enabled;
}
