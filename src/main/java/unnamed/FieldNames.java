package unnamed;

public abstract class FieldNames {
    /**
     * The keys are passed to KeyOptions.of exactly as written and in this order.
     */
    public static final KeyOptions NAMES = KeyOptions.of("nm", "c", "o", "tr", "hd");
}
