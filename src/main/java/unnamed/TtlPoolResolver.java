package unnamed;

import java.util.List;

/**
 * A pool from a stored record, valid for ttl seconds.
 */
public final class TtlPoolResolver extends DnsPool {
    public final long expireAt;

    public TtlPoolResolver(long ttl, List<String> hosts) {
        this.hosts.addAll(hosts);
        this.expireAt = System.currentTimeMillis() + ttl * 1000L;
    }
}
