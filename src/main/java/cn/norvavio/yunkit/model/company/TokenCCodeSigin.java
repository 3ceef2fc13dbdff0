/*
 * Wraps a response made of a message, a status code and a CCodeSigin payload, built either from a
 * JSON object or directly from the three values.
 */
package cn.norvavio.yunkit.model.company;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenCCodeSigin extends YunData {
    @Expose
    @SerializedName("msg")
    public final String msg;

    @Expose
    @SerializedName("data")
    public final CCodeSigin data;

    @Expose
    @SerializedName("status")
    public final int status;

    public TokenCCodeSigin(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // getString makes msg mandatory, so a missing msg throws JSONException; data and status
        // are optional, and status falls back to 0.
        this.msg = jsonObject.getString("msg");
        this.data = CCodeSigin.fromJsonObject(jsonObject.optJSONObject("data"));
        this.status = jsonObject.optInt("status");
    }

    public static TokenCCodeSigin fromJsonObject(JSONObject jsonObject) throws JSONException {
        if(jsonObject == null) {
            return null;
        }
        return new TokenCCodeSigin(jsonObject);
    }

    public CCodeSigin getData() {
        return data;
    }

    public TokenCCodeSigin(String msg, CCodeSigin data, int status) {
        // Built from values rather than parsed JSON, so the parent receives the shared
        // YunData.EMPTY_JSON.
        super(YunData.EMPTY_JSON);
        this.msg = msg;
        this.data = data;
        this.status = status;
    }
}
