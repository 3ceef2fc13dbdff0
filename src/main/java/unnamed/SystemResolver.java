package unnamed;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * A resolver over the system DNS, asked once.
 */
public final class SystemResolver extends DnsResolver {
    public SystemResolver(String host) {
        super(host, lookup(host), 600);
    }

    private static List<String> lookup(String host) {
        List<String> ips = new ArrayList<>();
        try {
            for (InetAddress address : InetAddress.getAllByName(host)) {
                ips.add(address.getHostAddress());
            }
        } catch (Exception ignored) {
        }
        return ips;
    }
}
