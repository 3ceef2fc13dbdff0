package cn.norvavio.yunkit.model.v7.account;

import cn.norvavio.yunkit.model.YunData;

import unnamed.SerializedKey;

/**
 * Membership record tying an item to a company group; nothing here parses it, so every field stays
 * 0 or null until assigned.
 */
public class MemberItem extends YunData {

    @SerializedKey("company_id")
    public long companyId;

    @SerializedKey("group_id")
    public long groupId;

    @SerializedKey("item_id")
    public long itemId;

    @SerializedKey("item_type")
    public String itemType;

    public long ctime;

    public long mtime;

    public String role;

    @SerializedKey("nickname")
    public String nickName;

    public String sign;

    @SerializedKey("user_info")
    public UserInfo userInfo;

    /**
     * Nested user details; companyId and id are numbers, the rest text.
     */
    public static class UserInfo extends YunData {
        @SerializedKey("company_id")
        public long companyId;

        @SerializedKey("avatar")
        public String avatar;

        @SerializedKey("user_name")
        public String userName;

        @SerializedKey("status")
        public String status;

        @SerializedKey("id")
        public long id;
    }
}
