package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.StringBuilderHelper;
import unnamed.SerializedKey;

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
    @SerializedKey("result")
    @Exported
    public String result;
    /**
     * userid.
     */
    @SerializedKey("userid")
    @Exported
    public String userid;
    /**
     * companyid.
     */
    @SerializedKey("companyid")
    @Exported
    public String companyid;
    /**
     * loginmode.
     */
    @SerializedKey("loginmode")
    @Exported
    public String loginmode;

    /**
     * is_plus.
     */
    @SerializedKey("is_plus")
    @Exported
    public boolean isPlus;

    /**
     * 是否公司账户
     */
    @SerializedKey("is_company_account")
    @Exported
    public boolean isCompanyAccount;

    /**
     * companyid and currentCompanyId are strings, while accountNum is an int and reads 0 when
     * unset.
     */
    @SerializedKey("account_num")
    @Exported
    public int accountNum;

    @SerializedKey("current_companyid")
    @Exported
    public String currentCompanyId;
    @SerializedKey("msg")
    @Exported
    public String msg;

    @SerializedKey("reason")
    @Exported
    public String reason;

    @Override
    public String toString() {
        // The output covers the fields up to accountNum and leaves out msg and reason. accountNum
        // and the closing brace are appended through StringBuilderHelper.
        return StringBuilderHelper.appendAndToString(new StringBuilder("LoginStatusInfo{result='").append(result)
                .append("', userid='").append(userid)
                .append("', companyid='").append(companyid).append("', loginmode='").append(loginmode)
                .append("', isPlus=").append(isPlus).append(", isCompanyAccount=").append(isCompanyAccount)
                .append(", currentCompanyId='").append(currentCompanyId).append("', account_num="), accountNum, '}');
    }
}
