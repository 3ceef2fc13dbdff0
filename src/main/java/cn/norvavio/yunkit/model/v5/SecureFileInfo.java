package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

public class SecureFileInfo extends YunData {
    /**
     * Keys here are snake_case (group_id, user_id, secure_guid), unlike groupid in MyDeviceFile.
     */
    @SerializedKey("group_id")
    @Exported
    public long groupId;
    @SerializedKey("id")
    @Exported
    public long id;
    @SerializedKey("name")
    @Exported
    public String name;
    @SerializedKey("secure_guid")
    @Exported
    public String secureGuid;
    @SerializedKey("size")
    @Exported
    public long size;
    @SerializedKey("user_id")
    @Exported
    public long userId;

    /**
     * The output includes name and secureGuid in full.
     */
    @Override
    public String toString() {
        return "SecureFileInfo{" +
                "groupId=" + groupId +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", secureGuid='" + secureGuid + '\'' +
                ", size=" + size +
                ", userId=" + userId +
                '}';
    }
}
