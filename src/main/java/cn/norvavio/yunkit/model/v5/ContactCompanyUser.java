/*
 * Pairs a numeric user id with a numeric company id, which Gson serializes under "userid" and
 * "companyid"; Contacts collects these pairs in its company list.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 同事
 */
public class ContactCompanyUser extends YunData {
    @Expose
    @SerializedName("userid")
    public final long userId;

    @Expose
    @SerializedName("companyid")
    public final long companyId;

    public ContactCompanyUser(long userId, long companyId) {
        this.userId = userId;
        this.companyId = companyId;
    }
}
