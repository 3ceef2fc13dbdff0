package unnamed;

public abstract class AnimationDefaults {
    /**
     * Created once at class load and shared by every caller.
     */
    public static final ValueProducer2 defaultSpec = new ValueProducer2(new ProviderSwitch(4));
}
