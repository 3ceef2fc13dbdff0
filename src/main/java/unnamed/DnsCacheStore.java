package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Asks the HTTP-DNS service for the IPs of a host.
 */
public final class DnsCacheStore {
    private DnsCacheStore() {
    }

    private static String query(String host) {
        YunRequest request = new YunRequest();
        request.setUrl(NetworkHosts.httpDnsUrl + "?dn=" + host);
        request.method = "Get";
        request.timeoutConfig.tag = "httpDns-" + host;
        ApiResponse response = null;
        try {
            response = request.execute2();
            return response.httpResponse.isSuccessful() ? response.bodyString() : null;
        } catch (IOException e) {
            return null;
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    /**
     * The answer as a record: the service answers "ip;ip;...[,ttl]".
     */
    public static DnsRecord fetchRecord(String host) {
        String text = query(host);
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String[] parts = text.trim().split(",");
        DnsRecord record = new DnsRecord();
        record.host = host;
        record.ips = parts[0];
        try {
            record.ttl = parts.length > 1 ? Long.parseLong(parts[1].trim()) : 300;
        } catch (NumberFormatException e) {
            record.ttl = 300;
        }
        record.expireTime = System.currentTimeMillis() + record.ttl * 1000L;
        return record;
    }

    /** Fresh answers for every host that has a stored record; null when none could be fetched. */
    public static ArrayList fetchAllRecords() {
        ArrayList<DnsRecord> stored = DnsRefresher.loadRecords();
        if (stored == null) {
            return null;
        }
        ArrayList<DnsRecord> fetched = new ArrayList<>();
        for (DnsRecord record : stored) {
            DnsRecord fresh = fetchRecord(record.host);
            if (fresh != null) {
                fetched.add(fresh);
            }
        }
        return fetched.isEmpty() ? null : fetched;
    }

    public static ArrayList<String> fetchRecordList(String host) {
        DnsRecord record = fetchRecord(host);
        if (record == null || record.ips == null) {
            return null;
        }
        return new ArrayList<>(Arrays.asList(record.ips.split(";")));
    }
}
