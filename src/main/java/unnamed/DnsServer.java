package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Shared HTTP-DNS state of the v3 retry strategy: the record refresher (primary), its generation
 * counter (secondary) and the per-host IP histories (tertiary).
 */
public final class DnsServer {
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * The IP history of a host: the host itself first, then its recorded IPs in random order.
     */
    public ScopeHistory getCookieList(String host) {
        List<String> ips = new ArrayList<>();
        DnsRefresher refresher = (DnsRefresher) primary;
        Map<String, DnsRecord> records = refresher != null ? refresher.recordMap : null;
        DnsRecord record = records != null ? records.get(host) : null;
        if (record != null && record.ips != null && !record.ips.isEmpty()) {
            ips.addAll(Arrays.asList(record.ips.split(";")));
            Collections.shuffle(ips);
        }
        ScopeHistory history = new ScopeHistory() {
            @Override
            public void persist() {
            }
        };
        history.primaryItems.addAll(ips);
        history.secondaryItems.addAll(ips);
        history.setScope(host);
        return history;
    }
}
