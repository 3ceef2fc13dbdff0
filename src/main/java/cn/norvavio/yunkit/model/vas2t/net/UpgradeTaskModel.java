/*
 * Gson-mapped upgrade task keyed by the original user ID instead of an assigned company and user.
 * It sends the group list and sync type together with a CSRF token.
 */
package cn.norvavio.yunkit.model.vas2t.net;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpgradeTaskModel {

    /**
     * toString includes this token's value in its text, so printing the object prints the token.
     */
    @Expose
    @SerializedName("csrfmiddlewaretoken") // csrf token
    public String csrf;

    @Expose
    @SerializedName("origin_user_id") // 原始用户ID
    public long userId;

    @Expose
    @SerializedName("origin_groups") // 原始分组信息
    public List<GroupModel> groupIds;

    @Expose
    @SerializedName("sync_type") // 同步类型
    public String syncType;

    @Override
    public String toString() {
        return "UpgradeTaskModel{" +
                "csrf='" + csrf + '\'' +
                ", userId=" + userId +
                ", groupIds=" + groupIds +
                ", syncType='" + syncType + '\'' +
                '}';
    }
}
