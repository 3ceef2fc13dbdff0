/*
 * Holds one member entry with its company, group and item ids, timestamps, role, nickname, sign
 * and a nested user record; it has no parsing code of its own, so Gson fills it from the annotated
 * keys.
 */
package cn.norvavio.yunkit.model.v7.account;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.SerializedName;

public class MemberItem extends YunData {

    @SerializedName("company_id")
    public long companyId;

    @SerializedName("group_id")
    public long groupId;

    @SerializedName("item_id")
    public long itemId;

    @SerializedName("item_type")
    public String itemType;

    /**
     * ctime, mtime, role and sign carry no SerializedName, so Gson matches them by their field
     * names.
     */
    public long ctime;

    public long mtime;

    public String role;

    @SerializedName("nickname")
    public String nickName;

    public String sign;

    @SerializedName("user_info")
    public UserInfo userInfo;

    public static class UserInfo extends YunData {
        @SerializedName("company_id")
        public long companyId;

        @SerializedName("avatar")
        public String avatar;

        @SerializedName("user_name")
        public String userName;

        @SerializedName("status")
        public String status;

        @SerializedName("id")
        public long id;
    }
}
