/*
 * Holds a member entry with no @SerializedName, so its keys follow the field names as written,
 * such as item_id. The nested ItemTypeBean and RoleBean declare no fields.
 */
package cn.norvavio.yunkit.model.v7.doclib;

import cn.norvavio.yunkit.model.YunData;

public class MembersBean extends YunData {

    public String item_id;
    public ItemTypeBean item_type;
    public RoleBean role;
    public String about;
    public String nickname;

    public static class ItemTypeBean {
    }

    public static class RoleBean {
    }
}
