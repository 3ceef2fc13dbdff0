/*
 * Holds a company sign-in result: company id, session id, user id and an optional access id and
 * secret key pair. It is built from JSON by a strict-or-lenient split, or from explicit values.
 * The static factory maps a null JSON object to null, so callers can pass an optJSONObject result
 * directly.
 */
package cn.norvavio.yunkit.model.company;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CCodeSigin extends YunData {

    @Expose
    @SerializedName(value = "companyid")
    public final long companyid;

    @Expose
    @SerializedName(value = "wps_sid")
    public final String wps_sid;

    @Expose
    @SerializedName(value = "userid")
    public final long userid;

    @Expose
    @SerializedName(value = "accessid")
    public final String accessid;

    @Expose
    @SerializedName(value = "secretkey")
    public final String secretkey;

    public CCodeSigin(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // companyid, wps_sid and userid are required. A missing or mistyped key throws
        // JSONException before the later fields are read.
        this.companyid = jsonObject.getLong("companyid");
        this.wps_sid = jsonObject.getString("wps_sid");
        this.userid = jsonObject.getLong("userid");
        // accessid and secretkey are optional and become "" when absent, never null.
        this.accessid = jsonObject.optString("accessid");
        this.secretkey = jsonObject.optString("secretkey");
    }

    public static CCodeSigin fromJsonObject(JSONObject jsonObject) throws JSONException {
        // Null in, null out. This lets a parent parse an absent nested object without a separate
        // check.
        if (jsonObject == null) {
            return null;
        }
        return new CCodeSigin(jsonObject);
    }

    /**
     * The wpsSid parameter fills the wps_sid field.
     */
    public CCodeSigin(long companyid, String wpsSid, long userid, String accessid, String secretkey) {
        super(YunData.EMPTY_JSON);
        this.companyid = companyid;
        this.wps_sid = wpsSid;
        this.userid = userid;
        this.accessid = accessid;
        this.secretkey = secretkey;
    }
}
