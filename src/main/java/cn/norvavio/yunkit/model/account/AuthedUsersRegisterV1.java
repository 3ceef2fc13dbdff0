package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * No constructor here reads JSON. Fields keep their defaults, null or false, until they are
 * assigned.
 */
public class AuthedUsersRegisterV1 extends YunData {

    @Exported
    @SerializedKey("result")
    public String result;

    @Exported
    @SerializedKey("email")
    public String email;

    @Exported
    @SerializedKey("need_register")
    public boolean needRegister;

    @Exported
    @SerializedKey("is_email_register")
    public boolean isEmailRegister;

    @Exported
    @SerializedKey("auth_type")
    public String authType;

    @Exported
    @SerializedKey("in_plus_whitelist")
    public boolean inPlusWhitelist;
}
