/*
 * Parses the whole session response: a numeric code, detail and msg strings, and a nested data
 * object built by SessionInfoV7. Missing keys become 0 or empty strings through optInt and
 * optString.
 */
package cn.norvavio.yunkit.model.v7.session;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * v7 session 接口的响应，包含 wps_sid。
 */
public class SessionV7RespBean extends YunData {
    private static final long serialVersionUID = 7607963376478514604L;
    /**
     * 返回码
     */
    @Expose
    @SerializedName("code")
    public int code;
    /**
     * session data部分的的数据
     */
    @Expose
    @SerializedName("data")
    public SessionInfoV7 data;

    @Expose
    @SerializedName("detail")
    public String detail;
    /**
     * 错误描述
     */
    @Expose
    @SerializedName("msg")
    public String msg;

    public SessionV7RespBean(JSONObject jobj) throws JSONException {
        super(jobj);
        code = jobj.optInt("code");
        // data is null when the key is absent or not an object, since optJSONObject returns null
        // and SessionInfoV7.fromJsonObject passes it through, so readers must check it before
        // reading wpsSid.
        data = SessionInfoV7.fromJsonObject(jobj.optJSONObject("data"));
        detail = jobj.optString("detail");
        msg = jobj.optString("msg");
    }

    public static SessionV7RespBean fromJsonObject(JSONObject jobj) throws JSONException {
        if (null == jobj) {
            return null;
        }
        return new SessionV7RespBean(jobj);
    }
}
