package unnamed;

/**
 * Guards the replacement of the comb settings.
 */
public final class SettingsLock {
}
