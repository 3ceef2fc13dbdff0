package unnamed;

/**
 * Tracks the login session for the native login screens; the coordinator keeps it as its config.
 */
public class SessionTracker {
}
