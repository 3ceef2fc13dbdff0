/*
 * Gson-mapped options returned before passkey registration. They hold a challenge string, an
 * "rp_id", the accepted parameter pairs, a timeout, a "passkey_reg_sid", and a short profile of
 * the account being registered. All values are filled by Gson from the matching JSON names; no
 * parsing logic lives here.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PassKeyOption extends YunData {
    @Expose
    @SerializedName("account")
    public AccountBean account;
    @Expose
    @SerializedName("challenge")
    public String challenge;
    @Expose
    @SerializedName("passkey_params")
    public List<PasskeyParamsBean> passkeyParams;
    @Expose
    @SerializedName("passkey_reg_sid")
    public String passkeyRegSid;
    @Expose
    @SerializedName("rp_id")
    public String rpId;
    @Expose
    @SerializedName("timeout")
    public int timeOut;

    /**
     * Profile of the account the options apply to, including whether it belongs to a company.
     */
    public static class AccountBean extends YunData {
        @Expose
        @SerializedName("account_id")
        public long accountId;
        @Expose
        @SerializedName("avatar")
        public String avatar;
        @Expose
        @SerializedName("company_id")
        public long companyId;
        @Expose
        @SerializedName("company_name")
        public String companyName;
        @Expose
        @SerializedName("is_company_account")
        public boolean isCompanyAccount;
        @Expose
        @SerializedName("nickname")
        public String nickName;
    }

    /**
     * One accepted parameter pair: an integer "alg" with its "type" string.
     */
    public static class PasskeyParamsBean extends YunData {
        @Expose
        @SerializedName("alg")
        public int alg;
        @Expose
        @SerializedName("type")
        public String type;
    }
}
