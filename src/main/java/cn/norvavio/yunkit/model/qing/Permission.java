/*
 * Holds a result string and a message, parsed from a JSON reply or supplied directly by the value
 * constructor.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Permission extends YunData {

    @Expose
    @SerializedName("result")
    public final String result;
    @Expose
    @SerializedName("msg")
    public final String msg;

    public Permission(JSONObject json) throws JSONException {
        super(json);
        // optString yields an empty string for a missing key, so a reply without "result" or "msg"
        // still builds an object and never throws here.
        result = json.optString("result");
        msg = json.optString("msg");
    }

    public static Permission fromJsonObject(JSONObject json) throws JSONException {
        return new Permission(json);
    }

    public Permission(String result, String msg) {
        super(YunData.EMPTY_JSON);
        this.result = result;
        this.msg = msg;
    }

}
