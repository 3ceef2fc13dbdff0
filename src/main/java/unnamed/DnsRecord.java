package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP-DNS answer for one host: its IPs joined with ';', extra data and time to live. Stored as
 * one JSON line; ttl is then the absolute expiry time in milliseconds.
 */
public final class DnsRecord {
    public String host;
    public String ips;
    /** ips split at ';', made on first use. */
    public List<String> ipList;

    public String extra;
    public long ttl;
    /**
     * When the record stops being valid, in milliseconds.
     */
    public long expireTime;

    /**
     * Null when the text is not a record.
     */
    public static DnsRecord parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text.trim());
            DnsRecord record = new DnsRecord();
            record.host = json.optString("host", null);
            record.ips = json.optString("ips", null);
            record.extra = json.optString("extra", null);
            record.ttl = json.optLong("ttl");
            record.expireTime = json.optLong("expire_time", record.ttl);
            return record;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The records by host; records without a host are left out.
     */
    public static Map<String, DnsRecord> toMap(List<DnsRecord> records) {
        Map<String, DnsRecord> map = new HashMap<>();
        for (DnsRecord record : records) {
            if (record != null && record.host != null) {
                map.put(record.host, record);
            }
        }
        return map;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("host", host);
            json.put("ips", ips);
            json.put("extra", extra);
            json.put("ttl", ttl);
            json.put("expire_time", expireTime);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
