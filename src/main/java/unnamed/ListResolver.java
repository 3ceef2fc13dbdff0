package unnamed;

import java.util.List;

/**
 * A resolver over a fixed IP list.
 */
public final class ListResolver extends DnsResolver {
    public ListResolver(String host, List<String> ips) {
        super(host, ips, 0);
    }
}
