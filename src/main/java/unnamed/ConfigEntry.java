package unnamed;

/**
 * An entry config registered in DataConfigManager, with the index it was set under.
 */
public final class ConfigEntry {
    public ConfigSource config;
    public int index;
}
