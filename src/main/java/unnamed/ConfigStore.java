package unnamed;

import kotlin.Lazy;

/**
 * Holds a resource made on first use.
 */
public class ConfigStore {
    public Lazy lazyResource;
}
