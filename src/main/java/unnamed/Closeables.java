package unnamed;

/**
 * Helpers reached through one name.
 */
public final class Closeables {
    private Closeables() {
    }

    /** Decodes a value from the source, with the given defaults. */
    public static Object decode(ReadSource source, Object defaults) {
        return source.decode(defaults);
    }
}
