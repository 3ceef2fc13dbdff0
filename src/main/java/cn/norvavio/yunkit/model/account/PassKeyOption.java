package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Options for creating a passkey: the challenge, the relying-party id and the accepted algorithms,
 * along with the account the passkey is for.
 */
public class PassKeyOption extends YunData {
    @Exported
    @SerializedKey("account")
    public AccountBean account;
    @Exported
    @SerializedKey("challenge")
    public String challenge;
    @Exported
    @SerializedKey("passkey_params")
    public List<PasskeyParamsBean> passkeyParams;
    @Exported
    @SerializedKey("passkey_reg_sid")
    public String passkeyRegSid;
    @Exported
    @SerializedKey("rp_id")
    public String rpId;
    /**
     * Time limit as sent by the server; no unit conversion happens here.
     */
    @Exported
    @SerializedKey("timeout")
    public int timeOut;

    public static class AccountBean extends YunData {
        @Exported
        @SerializedKey("account_id")
        public long accountId;
        @Exported
        @SerializedKey("avatar")
        public String avatar;
        @Exported
        @SerializedKey("company_id")
        public long companyId;
        @Exported
        @SerializedKey("company_name")
        public String companyName;
        @Exported
        @SerializedKey("is_company_account")
        public boolean isCompanyAccount;
        @Exported
        @SerializedKey("nickname")
        public String nickName;
    }

    /**
     * One accepted credential type, paired with its algorithm number.
     */
    public static class PasskeyParamsBean extends YunData {
        @Exported
        @SerializedKey("alg")
        public int alg;
        @Exported
        @SerializedKey("type")
        public String type;
    }
}
