/*
 * Holds the versions block of a security settings response: an extra number, an official flag and
 * two string lists named perm and trans. An instance is filled either from a JSONObject, through
 * the constructor or fromJsonObject, or built directly from values on an empty JSON base.
 */
package cn.norvavio.yunkit.model.security;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.util.JsonUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecurityVersions extends YunData {
    private static final long serialVersionUID = 3381669550815002952L;

    @Expose
    @SerializedName("extra")
    public final Double extra;

    @Expose
    @SerializedName("official")
    public final boolean official;
    @Expose
    @SerializedName("perm")
    public final ArrayList<String> perm;
    @Expose
    @SerializedName("trans")
    public final ArrayList<String> trans;

    public SecurityVersions(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // optDouble gives NaN, not null, when extra is absent or not numeric; official likewise
        // falls back to false.
        extra = jsonObject.optDouble("extra");
        official = jsonObject.optBoolean("official");
        perm = JsonUtil.jsonArrayToArrayList(jsonObject.optJSONArray("perm"));
        trans = JsonUtil.jsonArrayToArrayList(jsonObject.optJSONArray("trans"));
    }

    public static SecurityVersions fromJsonObject(JSONObject json) throws JSONException {
        return new SecurityVersions(json);
    }

    /**
     * Values-only form: extra becomes 0 and official false.
     */
    public SecurityVersions(final ArrayList<String> perm, final ArrayList<String> trans) {
        this(0d, false, perm, trans);
    }

    public SecurityVersions(final Double extra, boolean official, final ArrayList<String> perm, final ArrayList<String> trans) {
        super(EMPTY_JSON);
        this.extra = extra;
        this.official = official;
        this.perm = perm;
        this.trans = trans;
    }
}
