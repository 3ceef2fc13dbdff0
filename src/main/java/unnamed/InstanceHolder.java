package unnamed;

public abstract class InstanceHolder {

    /**
     * Created once, at class initialization, from Application2.INSTANCE.
     */
    public static final DynamicCompositionLocal instance;

    static {
        Application2 creator = Application2.INSTANCE;

        instance = new DynamicCompositionLocal(creator);
    }
}
