package unnamed;

/**
 * Entry point the settings pages use to reach app-wide objects (the web bridges' account and network services).
 */
public interface SettingsEntryPoint {
}
