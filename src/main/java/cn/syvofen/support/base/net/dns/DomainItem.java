/*
 * Holds one cached DNS record for a domain: neutral IPs, carrier IPs and a TTL. It has Gson
 * annotations for serialization and a parser for a JSON array response.
 */
package cn.syvofen.support.base.net.dns;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DomainItem {
    @Expose
    @SerializedName("domain")
    public String domain;

    @Expose
    @SerializedName("ip")
    public String ip;

    @Expose
    @SerializedName("ispip")
    public String ispip;

    /**
     * Starts as a lifetime in seconds from the server; HttpDNSService.save overwrites it with an
     * absolute expiry in epoch milliseconds.
     */
    @Expose
    @SerializedName("ttl")
    public long ttl;

    public DomainItem(String domain, String ip, String ispip, long ttl) {
        this.domain = domain;
        this.ip = ip;
        this.ispip = ispip;
        this.ttl = ttl;
    }

    /**
     * Reads only the first array element. Malformed JSON, an empty array or any missing key raises
     * JSONException, and the method returns null.
     */
    public static DomainItem parseJson(String json) {
        try {
            JSONArray jsonArray = new JSONArray(json);
            JSONObject object = (JSONObject) jsonArray.get(0);
            DomainItem item = new DomainItem(object.getString("domain"), object.getString("ip"), object.getString("ispip"), object.getLong("ttl"));
            return item;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Identity is the domain alone, consistent with hashCode, so two items with different IPs for
     * the same domain are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DomainItem)) {
            return false;
        }

        if (domain == null) {
            return ((DomainItem) o).domain == null;
        }

        return domain.equals(((DomainItem) o).domain);
    }

    @Override
    public int hashCode() {
        if (domain == null) {
            return super.hashCode();
        }
        return domain.hashCode();
    }

    public DomainItem() {

    }

    @Override
    public String toString() {
        return String.format("domain: %s ip: %s ispip : %s time: %d", domain, ip, ispip, ttl);
    }
}
