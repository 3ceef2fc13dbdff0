package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Here changepwd is a boolean, while LoginResult keeps it as a string.
 */
public class LoginData extends YunData {

    @SerializedKey("changepwd")
    @Exported
    public boolean changepwd;

    @SerializedKey("callback")
    @Exported
    public String callback;

    @SerializedKey("is_company_account")
    @Exported
    public boolean isCompanyAccount;
}
