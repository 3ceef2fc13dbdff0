package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The shared registry of named configs (kd_process_config, kd_thread_config, ...) that start-up
 * registers and the base libraries read.
 */
public final class ConfigRegistry {
    public static volatile ConfigRegistry instance;
    public final ConcurrentHashMap configs = new ConcurrentHashMap();

    public ConfigRegistry(int mask) {
    }
}
