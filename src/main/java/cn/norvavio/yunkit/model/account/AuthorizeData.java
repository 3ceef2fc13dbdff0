package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Holds one authorization code, set only in the constructor.
 */
public class AuthorizeData extends YunData {
    @Exported
    @SerializedKey("authorization_code")
    private final String mAuthCode;

    public AuthorizeData(String mAuthCode) {
        this.mAuthCode = mAuthCode;
    }

    public String getAuthCode() {
        return mAuthCode;
    }
}
