package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

public class PermissionMacData extends YunData {

    /**
     * The field names differ from the JSON keys: expired_at maps to expiredTime.
     */
    @SerializedKey("expired_at")
    @Exported
    public long expiredTime;

    @SerializedKey("permission_mac")
    @Exported
    public String permissionMac;
}
