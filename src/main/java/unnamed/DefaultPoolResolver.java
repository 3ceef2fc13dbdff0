package unnamed;

/**
 * The built-in proxy pool, used when none can be fetched.
 */
public final class DefaultPoolResolver extends DnsPool {
    public static final String[] DEFAULT_HOSTS = NetworkHosts.proxyAddresses;
}
