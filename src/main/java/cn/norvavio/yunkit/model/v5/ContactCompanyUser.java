package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * 同事
 */
public class ContactCompanyUser extends YunData {
    /**
     * Ids are numeric longs here, written under "userid" and "companyid".
     */
    @Exported
    @SerializedKey("userid")
    public final long userId;

    @Exported
    @SerializedKey("companyid")
    public final long companyId;

    public ContactCompanyUser(long userId, long companyId) {
        this.userId = userId;
        this.companyId = companyId;
    }
}
