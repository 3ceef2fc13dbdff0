package unnamed;

/**
 * Stand-in for a Compose runtime slot marker that wraps the key it stands for.
 */
public final class Marker {
    public final Object key;

    public Marker(Object key) {
        this.key = key;
    }
}
