package unnamed;

/**
 * Default-value suppliers selected by id. Id 29 is the frame defaults' provider, which has no
 * default value.
 */
public final class IndexedValueSource implements ValueSource {
    public final int id;

    public IndexedValueSource(int id) {
        this.id = id;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
