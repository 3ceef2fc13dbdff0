/*
 * Represents one principal's access right: an id, a type, a title, an account and an array of
 * operation ids, built either from JSON or directly from values.
 */
package cn.norvavio.yunkit.model.security;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecurityRight extends YunData {

    private static final long serialVersionUID = 2007288828474232471L;

    @Expose
    @SerializedName("principaltitle")
    public final String principaltitle;

    @Expose
    @SerializedName("principalaccount")
    public final String principalaccount;

    @Expose
    @SerializedName("principalid")
    public final String principalid;

    @Expose
    @SerializedName("principaltype")
    public final long principaltype;

    @Expose
    @SerializedName("operationids")
    public final long[] operationids;

    public SecurityRight(JSONObject json) throws JSONException {
        super(json);

        // Missing strings become empty strings and a missing principaltype becomes 0.
        principaltitle = json.optString("principaltitle");
        principalaccount = json.optString("principalaccount");
        principalid = json.optString("principalid");
        principaltype = json.optInt("principaltype");

        JSONArray jOperations = json.optJSONArray("operationids");
        // The array length matches the JSON array, or is 0 when operationids is absent, so the
        // field is non-null after JSON parsing.
        operationids = new long[jOperations != null ? jOperations.length() : 0];
        if (jOperations != null) {
            for (int i = 0, len = jOperations.length(); i < len; i++) {
                // optInt gives 0 for an element that is not a number, so positions are kept: [4,
                // "x"] becomes {4, 0}.
                operationids[i] = jOperations.optInt(i);
            }
        }

    }

    public static SecurityRight fromJsonObject(JSONObject json) throws JSONException {
        return new SecurityRight(json);
    }

    /**
     * Leaves title and account null, unlike JSON parsing, which gives empty strings for missing
     * keys.
     */
    public SecurityRight(String principalId, long principalType,
                         long opts[]) {
        this(principalId, principalType, opts, null, null);
    }

    public SecurityRight(String principalId, long principalType,
                         long opts[], String title, String account) {
        super(EMPTY_JSON);
        this.principalid = principalId;
        this.principaltype = principalType;
        // The caller's array is stored directly, so later changes to it show through operationids.
        this.operationids = opts;
        this.principaltitle = title;
        this.principalaccount = account;
    }
}
