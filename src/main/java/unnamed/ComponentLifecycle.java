package unnamed;

/**
 * Told when the app moves between foreground and background.
 */
public interface ComponentLifecycle {
    void onForeground(boolean isForeground);
}
