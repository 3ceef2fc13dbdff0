package unnamed;

/**
 * Stand-in for the image loader's transformations extras key.
 */
public final class TransformationKeys {
    public static final ExtraKey transformations = new ExtraKey(java.util.Collections.emptyList());

    private TransformationKeys() {
    }
}
