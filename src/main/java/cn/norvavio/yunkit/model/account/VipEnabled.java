/*
 * Holds one enabled membership entry, made of a member id, an expiry time and a name, that is
 * either read from a JSON object or given directly. fromJsonArray turns a whole JSON array of such
 * objects into the list that Vip keeps. toJsonObject gives the three values back as JSON, and
 * toString gives them back as readable text.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VipEnabled extends YunData {
    private static final long serialVersionUID = 2848690811173021102L;

    @SerializedName("memberid")
    @Expose
    public final long memberid;

    @SerializedName("expire_time")
    @Expose
    public final long expire_time;

    @SerializedName("name")
    @Expose
    public final String name;

    public VipEnabled(final JSONObject json) throws JSONException {
        super(json);
        // Through the opt methods, missing numbers read as 0 and a missing name reads as "".
        this.memberid = json.optLong("memberid");
        this.expire_time = json.optLong("expire_time");
        this.name = json.optString("name");
    }

    /**
     * The list is sized to the array length and filled in array order, and an empty array gives an
     * empty list. getJSONObject throws JSONException when an element is not an object, so one bad
     * element fails the whole array.
     */
    public static ArrayList<VipEnabled> fromJsonArray(final JSONArray array) throws JSONException {
        final ArrayList<VipEnabled> enabled = new ArrayList<VipEnabled>(array.length());
        for (int i = 0; i < array.length(); i++) {
            enabled.add(VipEnabled.fromJsonObject(array.getJSONObject(i)));
        }
        return enabled;
    }

    /**
     * Private, so outside code converts through fromJsonArray or uses a public constructor.
     */
    private static VipEnabled fromJsonObject(final JSONObject json) throws JSONException {
        return new VipEnabled(json);
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("memberid", this.memberid);
            obj.put("expire_time", this.expire_time);
            obj.put("name", this.name);
            // Returning inside the try means a JSONException from any put yields null instead of a
            // partly filled object.
            return obj;
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        // Example: memberid 20, expire_time 0 and name "x" give VipEnabled [memberid=20,
        // expire_time=0, name=x]; a null name prints as null.
        final StringBuilder builder = new StringBuilder();
        builder.append("VipEnabled [memberid=");
        builder.append(memberid);
        builder.append(", expire_time=");
        builder.append(expire_time);
        builder.append(", name=");
        builder.append(name);
        builder.append("]");
        return builder.toString();
    }

    public VipEnabled(long memberid, long expire_time, String name) {
        super(YunData.EMPTY_JSON);
        this.memberid = memberid;
        this.expire_time = expire_time;
        this.name = name;
    }
}
