package unnamed;

/**
 * Static registrations of the JS bridge: the current listener, the object under test and the
 * cache; a ReleaseTask clears them.
 */
public final class BridgeRegistry {
    public static volatile DnsListener INSTANCE;
    public static volatile Object sut;
    public static volatile Object cache;

    private BridgeRegistry() {
    }
}
