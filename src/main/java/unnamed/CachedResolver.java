package unnamed;

import java.util.Arrays;

/**
 * A resolver over a stored HTTP-DNS record: IPs joined with ';', valid for ttl seconds.
 */
public final class CachedResolver extends DnsResolver {
    public final String extra;

    public CachedResolver(String host, String ips, String extra, long ttl) {
        super(host, ips == null || ips.isEmpty() ? null : Arrays.asList(ips.split(";")), ttl);
        this.extra = extra;
    }
}
