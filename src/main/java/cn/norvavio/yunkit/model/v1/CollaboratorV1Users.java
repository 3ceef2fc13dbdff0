/*
 * Describes one collaborator entry as Gson binds it. It holds the user id, nickname, avatar URL
 * and status as strings, creation and last-view times as longs, and nested permission and attrs
 * objects. The constructor takes all eight values in field order, and the getters return them
 * unchanged.
 */
package cn.norvavio.yunkit.model.v1;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CollaboratorV1Users extends YunData {

    @Expose
    @SerializedName("user_id")
    private String userId;
    @Expose
    @SerializedName("nickname")
    private String nickname;
    /**
     * Bound as a long, so Gson rejects a JSON value that is neither a number nor a numeric string.
     * When the key is absent, the field keeps 0.
     */
    @Expose
    @SerializedName("create_time")
    private long createTime;
    @Expose
    @SerializedName("avatar_url")
    private String avatarUrl;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("last_view_time")
    private long lastViewTime;
    /**
     * Nested objects are bound recursively. An absent permission or attrs key leaves that
     * reference null, so callers must check before reading through it.
     */
    @Expose
    @SerializedName("permission")
    private CollaboratorV1Permission permission;
    @Expose
    @SerializedName("attrs")
    private CollaboratorV1Attrs attrs;

    /**
     * Both time parameters are longs placed between String parameters. Swapping createTime and
     * lastViewTime still compiles.
     */
    public CollaboratorV1Users(String userId, String nickname, long createTime,
                               String avatarUrl, String status, long lastViewTime,
                               CollaboratorV1Permission permission, CollaboratorV1Attrs attrs) {
        this.userId = userId;
        this.nickname = nickname;
        this.createTime = createTime;
        this.avatarUrl = avatarUrl;
        this.status = status;
        this.lastViewTime = lastViewTime;
        this.permission = permission;
        this.attrs = attrs;
    }

    public CollaboratorV1Attrs getAttrs() {
        return attrs;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getLastViewTime() {
        return lastViewTime;
    }

    public String getNickname() {
        return nickname;
    }

    public CollaboratorV1Permission getPermission() {
        return permission;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }
}
