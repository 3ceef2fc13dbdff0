package unnamed;

public abstract class InstanceHolder {

    /**
     * Created once, at class initialization, from NullValueFactory.INSTANCE.
     */
    public static final DynamicCompositionLocal instance;

    static {
        NullValueFactory creator = NullValueFactory.INSTANCE;

        instance = new DynamicCompositionLocal(creator);
    }
}
