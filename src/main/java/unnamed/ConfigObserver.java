package unnamed;

/**
 * Registered in the config manager's observers; told of every config update.
 */
public final class ConfigObserver {
    public final ObserverBinding binding;

    public ConfigObserver(ObserverBinding binding) {
        this.binding = binding;
    }
}
