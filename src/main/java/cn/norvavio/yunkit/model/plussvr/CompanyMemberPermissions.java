/*
 * Holds the single is_has flag saying whether the member has the permission that was asked about.
 * The value is fixed at construction.
 */
package cn.norvavio.yunkit.model.plussvr;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyMemberPermissions extends YunData {

    private static final long serialVersionUID = 8593447912445311369L;
    @Expose
    @SerializedName("is_has")
    public final boolean hasPermission;

    public CompanyMemberPermissions(boolean hasPermission){
        this.hasPermission = hasPermission;
    }
}
