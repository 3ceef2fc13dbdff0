/*
 * Holds three login reply values bound by Gson annotations: the changepwd flag, a callback string
 * and the company-account flag.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginData extends YunData {

    @SerializedName("changepwd")
    @Expose
    public boolean changepwd;

    @SerializedName("callback")
    @Expose
    public String callback;

    @SerializedName("is_company_account")
    @Expose
    public boolean isCompanyAccount;
}
