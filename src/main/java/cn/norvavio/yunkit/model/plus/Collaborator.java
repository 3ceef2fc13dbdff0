/*
 * Represents one collaborator, holding an account, avatars, a company id, user and member ids,
 * names, a permission, a status and two membership flags. Instances come either from Gson through
 * the annotated keys or from getListFromJson, which copies each key by hand through the setters.
 * The two paths differ on the flags: getListFromJson sets both on every item, while an object Gson
 * builds from JSON lacking is_company_member or is_clink_member keeps null in that Boolean field.
 */
package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 协作者
 */
public class Collaborator extends YunData {

    /**
     * 成员账号
     */
    @SerializedName(value = "account")
    @Expose
    private String account;

    /**
     * 成员头像
     */
    @SerializedName(value = "avatar")
    @Expose
    private String avatar;

    /**
     * 企业ID
     */
    @SerializedName(value = "corpid")
    @Expose
    private long corpid;

    /**
     * 成员ID
     */
    @SerializedName(value = "id")
    @Expose
    private long id;

    /**
     * 是否是Clink 云文档成员
     */
    @SerializedName(value = "is_clink_member")
    @Expose
    private Boolean isClinkMember;

    /**
     * 是否是企业成员
     */
    @SerializedName(value = "is_company_member")
    @Expose
    private Boolean isCompanyMember;

    /**
     * 成员加入时间
     */
    @SerializedName(value = "join_time")
    @Expose
    private long joinTime;

    /**
     * 成员名字
     */
    @SerializedName(value = "name")
    @Expose
    private String name;

    /**
     * 成员权限
     */
    @SerializedName(value = "permission")
    @Expose
    private String permission;

    /**
     * 协作者状态
     */
    @SerializedName(value = "status")
    @Expose
    private String status;

    /**
     * 用户头像
     */
    @SerializedName(value = "user_avatar")
    @Expose
    private String userAvatar;

    /**
     * 用户id
     */
    @SerializedName(value = "user_id")
    @Expose
    private long userId;

    /**
     * 用户名
     */
    @SerializedName(value = "user_name")
    @Expose
    private String userName;

    /**
     * Builds one Collaborator per JSON object in the array. A null array gives an empty list, and
     * elements that are not objects are skipped, so the result can be shorter than the input.
     * Every key is read with an opt method, so a missing key gives 0, false or an empty string
     * instead of an error. For example, [{"user_id": 5, "name": "A"}, 7] yields one item with
     * userId 5, name A, an empty account and both flags false, and the 7 is dropped.
     */
    public static List<Collaborator> getListFromJson(JSONArray jsonArray) throws JSONException {
        List<Collaborator> collaboratorList = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // optJSONObject returns null for an element that is not an object, such as a
                // number, and the check below skips it.
                JSONObject collaborator = jsonArray.optJSONObject(i);
                if (collaborator != null) {
                    Collaborator item = new Collaborator();
                    // Both flags are set through boolean setters, so items from this method never
                    // hold null in them.
                    item.setCompanyMember(collaborator.optBoolean("is_company_member"));
                    item.setJoinTime(collaborator.optLong("join_time"));
                    item.setUserAvatar(collaborator.optString("user_avatar"));
                    item.setUserId(collaborator.optLong("user_id"));
                    item.setUserName(collaborator.optString("user_name"));
                    item.setId(collaborator.optLong("id"));
                    item.setName(collaborator.optString("name"));
                    item.setAvatar(collaborator.optString("avatar"));
                    item.setCorpid(collaborator.optLong("corpid"));
                    item.setAccount(collaborator.optString("account"));
                    item.setPermission(collaborator.optString("permission"));
                    item.setStatus(collaborator.optString("status"));
                    item.setClinkMember(collaborator.optBoolean("is_clink_member"));
                    collaboratorList.add(item);
                }
            }
        }
        return collaboratorList;
    }

    public String getAccount() {
        return account;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getCorpid() {
        return corpid;
    }

    public long getId() {
        return id;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public String getName() {
        return name;
    }

    public String getPermission() {
        return permission;
    }

    public String getStatus() {
        return status;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Returns null when setClinkMember was never called and Gson found no is_clink_member key;
     * unboxing that null into a boolean throws NullPointerException.
     */
    public Boolean isClinkMember() {
        return this.isClinkMember;
    }

    /**
     * Can likewise be null when neither setCompanyMember nor Gson set the field.
     */
    public Boolean isCompanyMember() {
        return this.isCompanyMember;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Takes a primitive, so once this is called the Boolean field can no longer be null.
     */
    public void setClinkMember(boolean clinkMember) {
        this.isClinkMember = clinkMember;
    }

    public void setCompanyMember(boolean companyMember) {
        this.isCompanyMember = companyMember;
    }

    public void setCorpid(long corpid) {
        this.corpid = corpid;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
