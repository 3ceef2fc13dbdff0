/*
 * Model of a server time plus a list of Vip entries, built either by parsing a JSONObject by hand
 * or from given values. It is written back to JSON by hand rather than through the Gson-based base
 * method.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountVips extends YunData {
    private static final long serialVersionUID = 6235096065524954304L;

    @Expose
    @SerializedName("server_time")
    public final long serverTime;
    @Expose
    @SerializedName("vips")
    public final List<Vip> vips;

    public static AccountVips fromJsonObject(JSONObject object) throws JSONException {
        return new AccountVips(object);
    }

    public AccountVips(JSONObject object) throws JSONException {
        super(object);
        // getLong throws JSONException when server_time is missing or not numeric, so that key is
        // required, while a missing vips array just leaves the list empty.
        final long serverTime = object.getLong("server_time");
        ArrayList<Vip> vips = new ArrayList<>();
        JSONArray temp = object.optJSONArray("vips");
        if (temp != null) {
            for (int i = 0; i < temp.length(); i++) {
                // optJSONObject yields null for an element that is not an object, and that null is
                // passed to the Vip constructor as is.
                Vip vip = new Vip(temp.optJSONObject(i));
                vips.add(vip);
            }
        }
        this.serverTime = serverTime;
        this.vips = vips;
    }

    /**
     * The list is stored as passed, not copied, so later changes by the caller show through.
     */
    public AccountVips(long serverTime, List<Vip> vips) {
        super(EMPTY_JSON);
        this.serverTime = serverTime;
        this.vips = vips;
    }

    /**
     * Each Vip is converted through its own toJsonObject; on a JSONException the stack trace is
     * printed and null is returned instead of a partial object.
     */
    @Override
    public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();
        JSONArray vipsArray = new JSONArray();
        try {
            object.put("server_time", serverTime);
            for (int i = 0; i < vips.size(); i++) {
                vipsArray.put(vips.get(i).toJsonObject());
            }
            object.put("vips", vipsArray);
            return object;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
