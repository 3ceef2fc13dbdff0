/*
 * Immutable record of four account tip flags plus a result string. Gson maps each field to its
 * JSON key, and toString prints all five values.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountTipsInfo extends YunData {

    private static final long serialVersionUID = -27085888577777L;

    @Expose
    @SerializedName("result")
    final public String result;

    @Expose
    @SerializedName("is_migrate_change")
    final public boolean isMigrateChange;

    @Expose
    @SerializedName("is_account_tips")
    final public boolean isAccountTips;

    @Expose
    @SerializedName("is_change_entry_tips")
    final public boolean isChangeEntryTips;

    @Expose
    @SerializedName("is_login_account_tips")
    final public boolean isLoginAccountTips;

    /**
     * The parameter order puts isLoginAccountTips before isChangeEntryTips, unlike the field
     * order, so callers must pass the flags by parameter position; swapping the last two arguments
     * silently swaps the flags.
     */
    public AccountTipsInfo(String result,
                           boolean isMigrateChange,
                           boolean isAccountTips,
                           boolean isLoginAccountTips,
                           boolean isChangeEntryTips) {
        this.result = result;
        this.isMigrateChange = isMigrateChange;
        this.isAccountTips = isAccountTips;
        this.isChangeEntryTips = isChangeEntryTips;
        this.isLoginAccountTips = isLoginAccountTips;
    }

    /**
     * Prints the flags in constructor order rather than field order, with result quoted.
     */
    @Override
    public String toString() {
        return "AccountTipsInfo{" +
                "result='" + result + '\'' +
                ", isMigrateChange=" + isMigrateChange +
                ", isAccountTips=" + isAccountTips +
                ", isLoginAccountTips=" + isLoginAccountTips +
                ", isChangeEntryTips=" + isChangeEntryTips +
                '}';
    }
}
