package unnamed;

public final class DnsConstants {
    /**
     * File name of the stored proxy pool record.
     */
    public static final String POOL_CACHE_NAME = "dns_pool";

    private DnsConstants() {
    }
}
