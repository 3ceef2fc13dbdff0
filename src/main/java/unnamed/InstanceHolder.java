package unnamed;

public abstract class InstanceHolder {

    /**
     * Created once, at class initialization, from NullValueFactory.INSTANCE.
     */
    public static final ValueProducer2 instance;

    static {
        NullValueFactory creator = NullValueFactory.INSTANCE;

        instance = new ValueProducer2(creator);
    }
}
