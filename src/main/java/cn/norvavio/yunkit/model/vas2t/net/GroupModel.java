/*
 * Gson-mapped holder for one original group: its numeric ID, type and name, each read from or
 * written to an origin_group_* JSON key.
 */
package cn.norvavio.yunkit.model.vas2t.net;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 原始分组
 */
public class GroupModel {

    @Expose
    @SerializedName("origin_group_id") // 原始分组ID
    public long groupId;

    @Expose
    @SerializedName("origin_group_type") // 原始分组类型
    public String groupType;

    @Expose
    @SerializedName("origin_group_name") // 原始分组名称
    public String groupName;

    @Override
    public String toString() {
        // Prints groupName before groupType, not in field order. A null name or type prints as the
        // text null.
        return "GroupModel{"
                + "groupId=" + groupId
                + ", groupName='" + groupName + '\''
                + ", groupType='" + groupType + '\''
                + '}';
    }
}
