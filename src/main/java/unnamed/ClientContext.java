package unnamed;

/**
 * What report uploads say about the app: its version, the CPU architecture and the channel.
 */
public final class ClientContext {
    public final String version;
    public final String abi;
    public final String channel;

    public ClientContext(String version, String abi, String channel) {
        this.version = version;
        this.abi = abi;
        this.channel = channel;
    }
}
