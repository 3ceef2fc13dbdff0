package unnamed;

/**
 * The APM common config. The app's config (StartupLogger) is the one implementation; readers cast
 * to it for getConfigValue.
 */
public interface ConfigProvider {
}
