/*
 * Reads a membership record: expiry time, member id, an ad flag, a name and an optional list of
 * enabled entries, whose elements are converted by VipEnabled.fromJsonArray. toJsonObject writes
 * the same keys back, turning the ad flag into 1 or 0 again. A positional constructor builds a
 * record from plain values without JSON.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Vip extends YunData {

    private static final long serialVersionUID = 6235096065524954304L;

    @SerializedName("expire_time")
    @Expose
    public final long expire_time;

    @SerializedName("memberid")
    @Expose
    public final long memberid;

    @SerializedName("has_ad")
    @Expose
    public final boolean has_ad;

    @SerializedName("name")
    @Expose
    public final String name;

    @SerializedName("enabled")
    @Expose
    public final ArrayList<VipEnabled> enabled;

    public Vip(final JSONObject json) throws JSONException {
        super(json);
        this.expire_time = json.optLong("expire_time");
        this.memberid = json.optLong("memberid");
        // Only the integer 1 counts as true: {"has_ad":1} gives true, while 0, 2 or a missing key
        // give false.
        this.has_ad = json.optInt("has_ad") == 1;
        this.name = json.optString("name");
        // A missing or non-array "enabled" leaves the field null rather than an empty list. An
        // element that is not an object makes fromJsonArray throw JSONException out of this
        // constructor.
        final JSONArray arr = json.optJSONArray("enabled");
        if (arr != null) {
            this.enabled = VipEnabled.fromJsonArray(arr);
        } else {
            this.enabled = null;
        }
    }

    public static Vip fromJsonObject(final JSONObject json) throws JSONException {
        return new Vip(json);
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("expire_time", this.expire_time);
            obj.put("memberid", this.memberid);
            obj.put("has_ad", this.has_ad ? 1 : 0);
            obj.put("name", this.name);
            // A null list is left out of the output, so reading the output back gives null again.
            if (this.enabled != null) {
                JSONArray enabled = new JSONArray();
                for (VipEnabled item : this.enabled) {
                    enabled.put(item.toJsonObject());
                }
                obj.put("enabled", enabled);
            }
        } catch (JSONException e) {
            // A failed put yields null instead of a partly filled object.
            return null;
        }
        return obj;
    }

    public Vip(long expire_time, long memberid, boolean has_ad, String name, ArrayList<VipEnabled> enabled) {
        super(YunData.EMPTY_JSON);
        this.expire_time = expire_time;
        this.memberid = memberid;
        this.has_ad = has_ad;
        this.name = name;
        this.enabled = enabled;
    }
}
