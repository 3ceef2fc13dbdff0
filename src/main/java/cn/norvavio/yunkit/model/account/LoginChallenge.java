package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Has no parsing constructor. timeOut is a long and reads 0 until it is set.
 */
public class LoginChallenge extends YunData {
    /**
     * challenge.
     */
    @SerializedKey("challenge")
    @Exported
    public String challenge;

    /**
     * rp_id.
     */
    @SerializedKey("rp_id")
    @Exported
    public String rpId;

    /**
     * passkey_login_sid.
     */
    @SerializedKey("passkey_login_sid")
    @Exported
    public String passkeyLoginSid;

    /**
     * timeout.
     */
    @SerializedKey("timeout")
    @Exported
    public long timeOut;

}
