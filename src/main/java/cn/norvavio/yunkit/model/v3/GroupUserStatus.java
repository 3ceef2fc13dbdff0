/*
 * Carries has_group, has_member and result values, built either directly or from an org.json
 * object.
 */
package cn.norvavio.yunkit.model.v3;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupUserStatus extends YunData {
    private static final long serialVersionUID = 1328762571567665836L;

    @Expose
    @SerializedName("has_group")
    public final boolean has_group;

    @Expose
    @SerializedName("has_member")
    public final boolean has_member;

    @Expose
    @SerializedName("result")
    public final String result;

    public GroupUserStatus(boolean has_group, boolean has_member, String result) {
        super(EMPTY_JSON);
        this.has_group = has_group;
        this.has_member = has_member;
        this.result = result;
    }

    /**
     * Returns null for null input. Missing keys become false and an empty string through
     * optBoolean and optString, so absence cannot be told apart from a false flag.
     */
    public static GroupUserStatus fromJsonObject(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        GroupUserStatus groupUserStatus = new GroupUserStatus(
                jsonObject.optBoolean("has_group"),
                jsonObject.optBoolean("has_member"),
                jsonObject.optString("result")
        );
        return groupUserStatus;
    }
}
