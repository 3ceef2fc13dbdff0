/*
 * Wraps a reply that carries a numeric code and a message, both read directly from an org.json
 * object. The static factory returns null for a null input instead of throwing.
 */
package cn.norvavio.yunkit.model.plussvr;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddWhiteListRespBean extends YunData {

    @Expose
    @SerializedName("code")
    public final int code;

    @Expose
    @SerializedName("msg")
    public final String msg;

    public AddWhiteListRespBean(JSONObject obj) throws JSONException {
        super(obj);
        // optInt and optString fall back to default values, so a reply missing either key still
        // builds.
        this.code = obj.optInt("code");
        this.msg = obj.optString("msg");
    }

    public static AddWhiteListRespBean fromJsonObject(JSONObject obj) throws JSONException {
        if (obj == null) return null;

        return new AddWhiteListRespBean(obj);
    }
}
