/*
 * Registration check result filled by Gson alone: result, email and auth type strings plus three
 * boolean flags. It has no parsing code of its own, so absent keys leave null or false.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthedUsersRegisterV1 extends YunData {

    @Expose
    @SerializedName("result")
    public String result;

    @Expose
    @SerializedName("email")
    public String email;

    @Expose
    @SerializedName("need_register")
    public boolean needRegister;

    @Expose
    @SerializedName("is_email_register")
    public boolean isEmailRegister;

    @Expose
    @SerializedName("auth_type")
    public String authType;

    @Expose
    @SerializedName("in_plus_whitelist")
    public boolean inPlusWhitelist;
}
