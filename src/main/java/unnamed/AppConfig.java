package unnamed;

/** The app's configuration, made once and shared. */
public final class AppConfig {
}
