package unnamed;

public abstract class ChannelDefaults {
    public static final bq2 defaultChannel;
    public static final i83 defaultLimiter;

    static {
        // Both fields share this one instance; defaultChannel wraps defaultLimiter.
        i83 channelWithBackPressure = MultipartPartFactory.c(1, 5, null);
        defaultLimiter = channelWithBackPressure;
        defaultChannel = new bq2(channelWithBackPressure);
    }
}
