package unnamed;

public final class ConfigHolder2 {

    public static final ObjectWrapper config;

    static {
        ObjectWrapper wrapper = new ObjectWrapper(14, false);
        // The target stays null when code-point indexing is not supported.
        wrapper.target = CodePointIndexer.isSupported() ? wrapper.getWrappedValue() : null;
        config = wrapper;
    }
}
