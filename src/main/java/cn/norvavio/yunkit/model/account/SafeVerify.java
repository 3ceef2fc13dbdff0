/*
 * Holds the "result" and "ssid" strings of a safe-verify reply, read with optString so missing
 * keys give empty strings. Any exception thrown while reading is passed on through
 * ThrowHelper.rethrow.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import unnamed.ThrowHelper;

@SuppressWarnings("unused")
public class SafeVerify extends YunData {

    @Expose
    @SerializedName("result")
    public final String result;
    @Expose
    @SerializedName("ssid")
    public final String ssid;

    public SafeVerify(JSONObject data) throws YunException {
        super(data);
        try {
            this.result = data.optString("result");
            this.ssid = data.optString("ssid");
        } catch (Exception e) {
            // the helper always throws; the statement below is never reached
            ThrowHelper.rethrow(e);
            // Java's definite-assignment rule for the final fields needs this branch to end
            // abruptly, because the call alone is not known to throw.
            throw null;
        }
    }

    /**
     * No null check; data goes straight to the constructor.
     */
    public static SafeVerify fromJsonObject(JSONObject data) throws YunException {
        return new SafeVerify(data);
    }
}
