/*
 * Payload of a group member role upgrade or downgrade: the affected user's userid, user_name and
 * avatar, plus the new role and old_role as strings.
 */
package cn.norvavio.yunkit.model.v3.events;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupEventRoleResource extends YunData {

    private static final long serialVersionUID = 7661565713047165394L;

    @Expose
    @SerializedName("userid")
    public long userid;

    @Expose
    @SerializedName("user_name")
    public String user_name;

    @Expose
    @SerializedName("avatar")
    public String avatar;

    @Expose
    @SerializedName("role")
    public String role;

    @Expose
    @SerializedName("old_role")
    public String old_role;


    public GroupEventRoleResource(long userid, String user_name, String avatar, String role, String old_role) {
        this.userid = userid;
        this.user_name = user_name;
        this.avatar = avatar;
        this.role = role;
        this.old_role = old_role;
    }

    /**
     * Reads the five keys in constructor order. Missing strings become empty and a missing userid
     * becomes 0. A null argument throws, since there is no null guard.
     */
    public static GroupEventRoleResource fromJsonObject(final JSONObject jsonObject) throws JSONException {
        return new GroupEventRoleResource(
                jsonObject.optLong("userid"),
                jsonObject.optString("user_name"),
                jsonObject.optString("avatar"),
                jsonObject.optString("role"),
                jsonObject.optString("old_role")
        );
    }

}
