/*
 * Holds a login status reply bound by Gson annotations, covering the user and company ids, login
 * mode, the is_plus and company-account flags, an account count, and msg and reason strings. Only
 * toString has logic, building a log line with a StringBuilder chain handed to
 * StringBuilderHelper.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import unnamed.StringBuilderHelper;
import com.google.gson.annotations.SerializedName;

/**
 * 返回登陆信息
 */
public class LoginStatusInfo extends YunData {

    /**
     * The Serial version UID.
     */
    private static final long serialVersionUID = -2708519308620577777L;

    /**
     * Result of the invoke.
     */
    @SerializedName("result")
    @Expose
    public String result;
    /**
     * userid.
     */
    @SerializedName("userid")
    @Expose
    public String userid;
    /**
     * companyid.
     */
    @SerializedName("companyid")
    @Expose
    public String companyid;
    /**
     * loginmode.
     */
    @SerializedName("loginmode")
    @Expose
    public String loginmode;

    /**
     * is_plus.
     */
    @SerializedName("is_plus")
    @Expose
    public boolean isPlus;

    /**
     * 是否公司账户
     */
    @SerializedName("is_company_account")
    @Expose
    public boolean isCompanyAccount;

    @SerializedName("account_num")
    @Expose
    public int accountNum;

    /**
     * Kept as a String like companyid; the two are separate keys and nothing here compares them.
     */
    @SerializedName("current_companyid")
    @Expose
    public String currentCompanyId;
    @SerializedName("msg")
    @Expose
    public String msg;

    @SerializedName("reason")
    @Expose
    public String reason;

    /**
     * The text covers every field except msg and reason, and accountNum is passed to the helper
     * together with the closing brace rather than appended in the chain.
     */
    @Override
    public String toString() {
        return StringBuilderHelper.appendAndToString(new StringBuilder("LoginStatusInfo{result='").append(result)
                .append("', userid='").append(userid)
                .append("', companyid='").append(companyid).append("', loginmode='").append(loginmode)
                .append("', isPlus=").append(isPlus).append(", isCompanyAccount=").append(isCompanyAccount)
                .append(", currentCompanyId='").append(currentCompanyId).append("', account_num="), accountNum, '}');
    }
}
