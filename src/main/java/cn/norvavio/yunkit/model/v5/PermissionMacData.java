/*
 * Carries a permission_mac string and its expired_at number, filled by key matching; no code here
 * interprets or checks either.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PermissionMacData extends YunData {

    @SerializedName("expired_at")
    @Expose
    public long expiredTime;

    @SerializedName("permission_mac")
    @Expose
    public String permissionMac;
}
