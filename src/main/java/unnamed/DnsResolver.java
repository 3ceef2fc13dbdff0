package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives the addresses to try for one host: the host itself first, then known IPs, best first.
 * A success moves an IP to the front, a failure worth retrying moves it to the back.
 */
public abstract class DnsResolver {
    public static final String FIRST_HOST = NetworkHosts.driveHost.getHost();
    public static final String SECOND_HOST = NetworkHosts.accountHost.getHost();
    public static final String THIRD_HOST = NetworkHosts.roamingHost.getHost();
    public static final String FOURTH_HOST = NetworkHosts.qingHost.getHost();
    public static final String FIFTH_HOST = NetworkHosts.plusHost.getHost();
    public static final String SIXTH_HOST = NetworkHosts.cloudHost.getHost();
    public static final String SEVENTH_HOST = NetworkHosts.yunApiHost.getHost();

    protected final String host;
    protected final List<String> ips = new ArrayList<>();
    private final long expireAt;

    /**
     * ttlSeconds of 0 or less never expires.
     */
    protected DnsResolver(String host, List<String> ips, long ttlSeconds) {
        this.host = host;
        if (ips != null) {
            this.ips.addAll(ips);
        }
        this.expireAt = ttlSeconds > 0 ? System.currentTimeMillis() + ttlSeconds * 1000L : Long.MAX_VALUE;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() > expireAt;
    }

    /**
     * At most count addresses; the host itself comes first unless ipOnly.
     */
    public synchronized List<String> resolve(String host, int count, boolean ipOnly) {
        List<String> result = new ArrayList<>();
        if (!ipOnly) {
            result.add(host);
        }
        for (String ip : ips) {
            if (result.size() >= count) {
                break;
            }
            if (!result.contains(ip)) {
                result.add(ip);
            }
        }
        return result;
    }

    /**
     * The address worked.
     */
    public synchronized void recordFailure(String host, String ip, boolean unused) {
        if (ips.remove(ip)) {
            ips.add(0, ip);
        }
    }

    public synchronized void recordRetryFailure(String host, String ip, boolean unused) {
        if (ips.remove(ip)) {
            ips.add(ip);
        }
    }
}
