package unnamed;

/**
 * A parsed entry config that resolves service names to endpoints.
 */
public interface ConfigSource {
    ServerEndpoint findService(String service);

    /**
     * The user's registration zone changed.
     */
    void onUpdate(String uzone);

    long getVersion();
}
