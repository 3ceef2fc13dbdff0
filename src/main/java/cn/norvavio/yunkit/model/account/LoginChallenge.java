/*
 * Carries passkey login data bound by Gson annotations: the challenge string, rp_id,
 * passkey_login_sid and a timeout kept as a raw long with no unit or conversion applied.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginChallenge extends YunData {
    /**
     * challenge.
     */
    @SerializedName("challenge")
    @Expose
    public String challenge;

    /**
     * rp_id.
     */
    @SerializedName("rp_id")
    @Expose
    public String rpId;

    /**
     * passkey_login_sid.
     */
    @SerializedName("passkey_login_sid")
    @Expose
    public String passkeyLoginSid;

    /**
     * timeout.
     */
    @SerializedName("timeout")
    @Expose
    public long timeOut;

}
