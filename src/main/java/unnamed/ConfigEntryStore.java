package unnamed;

import java.util.List;

/**
 * The config requesters and the manager their answers go to.
 */
public final class ConfigEntryStore {
    public List requesters;
    public DataConfigManager configManager;
}
