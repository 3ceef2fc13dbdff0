/*
 * Reads a session's account id and sid from a JSON object into final fields, so a built
 * SessionInfoV7 cannot change; the factory returns null for a null object.
 */
package cn.norvavio.yunkit.model.v7.session;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SessionInfoV7 extends YunData {
    private static final long serialVersionUID = 7764371050987995402L;
    /**
     * wps sid
     */
    @Expose
    @SerializedName("wps_sid")
    public final String wpsSid;
    /**
     * Holds the account_id value even though the field is named userId; a missing key leaves it an
     * empty string.
     */
    @Expose
    @SerializedName("account_id")
    public final String userId;

    public SessionInfoV7(JSONObject jobj) throws JSONException {
        super(jobj);
        userId = jobj.optString("account_id");
        wpsSid = jobj.optString("wps_sid");
    }

    public static SessionInfoV7 fromJsonObject(JSONObject jobj) throws JSONException {
        if (null == jobj) {
            return null;
        }
        return new SessionInfoV7(jobj);
    }
}
