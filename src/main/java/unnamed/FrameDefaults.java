package unnamed;

public abstract class FrameDefaults {
    /**
     * Built once at class load and shared by every caller.
     */
    public static final ValueProducer2 defaultProvider = new ValueProducer2(new IndexedValueSource(29));
}
