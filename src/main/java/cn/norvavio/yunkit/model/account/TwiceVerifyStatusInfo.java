/*
 * Reads four status strings from a reply in its constructor and offers three checks that each test
 * whether one of the qq, wechat or twice statuses is exactly "1".
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TwiceVerifyStatusInfo extends YunData {

    @SerializedName("userid")
    @Expose
    public String userid;

    @SerializedName("twice_verify_status")
    @Expose
    public String twice_verify_status;

    @SerializedName("qq_verify_status")
    @Expose
    public String qq_verify_status;

    @SerializedName("wechat_verify_status")
    @Expose
    public String wechat_verify_status;

    public TwiceVerifyStatusInfo(JSONObject jsonObject) {
        super(jsonObject);
        // A null object leaves all four fields null; the checks below still return false then,
        // because "1".equals(null) is false.
        if (jsonObject == null) {
            return;
        }
        userid = jsonObject.optString("userid");
        twice_verify_status = jsonObject.optString("twice_verify_status");
        qq_verify_status = jsonObject.optString("qq_verify_status");
        wechat_verify_status = jsonObject.optString("wechat_verify_status");
    }

    public static TwiceVerifyStatusInfo fromJsonObject(final JSONObject json) throws JSONException {
        return new TwiceVerifyStatusInfo(json);
    }

    public boolean isQQVerify () {
        // Example: {"qq_verify_status":1} becomes "1" through optString and returns true, while
        // "0", "true" or a missing key (read as "") return false.
        return "1".equals(qq_verify_status);
    }

    public boolean isTwiceVerify() {
        return "1".equals(twice_verify_status);
    }

    public boolean isWeChatVerify () {
        return "1".equals(wechat_verify_status);
    }
}
