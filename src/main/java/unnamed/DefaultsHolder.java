package unnamed;

public abstract class DefaultsHolder {
    /**
     * One shared CompositionValue, created at class load from NullValueFactory.DEFAULT.
     */
    public static final CompositionValue INSTANCE =
            new CompositionValue(NullValueFactory.DEFAULT);
}
