package unnamed;

/** Provides always the same value. */
public final class FixedProvider implements Provider2 {
    public final Object value;

    public FixedProvider(Object value) {
        this.value = value;
    }
}
