package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * 返回账号是否是公司账号
 */
public class CompanyAccountInfo extends YunData {
    /**
     * The Serial version UID.
     */
    private static final long serialVersionUID = 6877880815583043002L;

    /**
     * Result of the invoke.
     */
    @SerializedKey("result")
    @Exported
    public final String result;
    /**
     * the account.
     */
    @SerializedKey("account")
    @Exported
    public final String account;
    /**
     * msg.
     */
    @SerializedKey("msg")
    @Exported
    public final String msg;

    /**
     * Missing keys become empty strings, not null, because optString falls back to "". A null json
     * throws NullPointerException.
     */
    public CompanyAccountInfo(JSONObject json) {
        super(json);
        result = json.optString("result");
        account = json.optString("account");
        msg = json.optString("msg");
    }

    public static CompanyAccountInfo fromJsonObject(JSONObject obj) {
        return new CompanyAccountInfo(obj);
    }
}
