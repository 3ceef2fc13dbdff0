package unnamed;

/**
 * A task name given as a fixed string.
 */
public final class NamedTaskHolder extends CloudTaskHolder {
    public NamedTaskHolder(String name) {
        super(name);
    }
}
