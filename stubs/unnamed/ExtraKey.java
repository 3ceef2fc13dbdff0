package unnamed;

/**
 * Stand-in for the image loader's typed extras key, with the value used when a request has none.
 */
public final class ExtraKey {
    public final Object defaultValue;

    public ExtraKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
