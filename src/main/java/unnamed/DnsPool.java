package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Proxy hosts, best first; failures move a host to the back.
 */
public abstract class DnsPool {
    public static final String POOL_HOST = NetworkHosts.httpProxyHost.getHost();

    public final List<String> hosts = new ArrayList<>();
    public Timer timer;

    public List<String> pick(List<String> hosts, int count) {
        return new ArrayList<>(hosts.subList(0, Math.min(Math.max(count, 0), hosts.size())));
    }

    public void updateHost(List<String> hosts, String host, boolean success) {
        if (hosts.remove(host)) {
            if (success) {
                hosts.add(0, host);
            } else {
                hosts.add(host);
            }
        }
    }
}
