/*
 * Holds one file's id, group id, user id, name, size and secure_guid, filled by key matching from
 * snake_case keys such as group_id into camelCase fields.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecureFileInfo extends YunData {
    @SerializedName("group_id")
    @Expose
    public long groupId;
    @SerializedName("id")
    @Expose
    public long id;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("secure_guid")
    @Expose
    public String secureGuid;
    @SerializedName("size")
    @Expose
    public long size;
    @SerializedName("user_id")
    @Expose
    public long userId;

    /**
     * Prints every field for logging, with the string fields quoted: id 5 and name a appear as
     * id=5, name='a'.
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
