package unnamed;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


/**
 * A resolver over the system DNS, asked once.
 */
public final class SystemResolver extends DnsResolver {
    /** Built-in IPs per host, used when DNS gave none; none are built in. */
    public static final Map<String, String[]> FALLBACK = new HashMap<>();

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
