package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;
import unnamed.ThrowHelper;

@SuppressWarnings("unused")
public class SafeVerify extends YunData {

    @Exported
    @SerializedKey("result")
    public final String result;
    @Exported
    @SerializedKey("ssid")
    public final String ssid;

    /**
     * Fields default to empty strings when absent. Any failure is rethrown through ThrowHelper.
     */
    public SafeVerify(JSONObject data) throws YunException {
        super(data);
        try {
            this.result = data.optString("result");
            this.ssid = data.optString("ssid");
        } catch (Exception e) {
            // the helper always throws; the statement below is never reached
            ThrowHelper.rethrow(e);
            throw null;
        }
    }

    /**
     * data must be non-null.
     */
    public static SafeVerify fromJsonObject(JSONObject data) throws YunException {
        return new SafeVerify(data);
    }
}
