package unnamed;

public abstract class DefaultsHolder {
    /**
     * One shared CompositionValue, created at class load from Application2.DEFAULT.
     */
    public static final CompositionValue INSTANCE =
            new CompositionValue(Application2.DEFAULT);
}
