package unnamed;

/**
 * Three values, read as numbers by the caller.
 */
public final class IntTriple {
    public final Object first;
    public final Object second;
    public final Object third;

    public IntTriple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
