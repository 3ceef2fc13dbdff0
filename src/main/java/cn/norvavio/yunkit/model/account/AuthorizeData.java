/*
 * Immutable wrapper of one authorization code, set once by the constructor and mapped to the
 * authorization_code key by Gson.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthorizeData extends YunData {
    @Expose
    @SerializedName("authorization_code")
    private final String mAuthCode;

    public AuthorizeData(String mAuthCode) {
        this.mAuthCode = mAuthCode;
    }

    public String getAuthCode() {
        return mAuthCode;
    }
}
