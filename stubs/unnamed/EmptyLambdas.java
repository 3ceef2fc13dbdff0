package unnamed;

// Stand-in for Compose runtime's snapshot emptyLambda.
public final class EmptyLambdas {
    public static final ValueConverter converter = new ValueConverter(12);

    private EmptyLambdas() {
    }
}
