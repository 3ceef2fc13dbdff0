package unnamed;

/**
 * What report uploads say about the app: its version, the CPU architecture and the channel.
 */
public final class UploadConfig2 {
    public final String version;
    public final String abi;
    public final String channel;

    public UploadConfig2(String version, String abi, String channel) {
        this.version = version;
        this.abi = abi;
        this.channel = channel;
    }
}
