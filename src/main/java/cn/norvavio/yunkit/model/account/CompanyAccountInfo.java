/*
 * Builds an account-type reply from an org.json object by copying its "result", "account" and
 * "msg" keys into final fields; fromJsonObject only forwards to the constructor.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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
    @SerializedName("result")
    @Expose
    public final String result;
    /**
     * the account.
     */
    @SerializedName("account")
    @Expose
    public final String account;
    /**
     * msg.
     */
    @SerializedName("msg")
    @Expose
    public final String msg;

    /**
     * optString makes a missing key an empty string rather than null; json must not be null.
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
