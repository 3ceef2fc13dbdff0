package unnamed;

/** Provides always the same value. */
public final class FixedProvider implements Annotation {
    public final Object value;

    public FixedProvider(Object value) {
        this.value = value;
    }
}
