/*
 * Gson-mapped sync task assigned to a company and user. It carries full original group objects
 * rather than bare IDs, plus a sync type string.
 */
package cn.norvavio.yunkit.model.vas2t.net;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskModel {

    @Expose
    @SerializedName("dist_company_id")  //分配的公司ID
    public long companyId;

    @Expose
    @SerializedName("dist_user_id") // 分配用户ID
    public long userId;

    /**
     * Despite its name, this list holds whole GroupModel entries (ID, type and name) under the
     * origin_groups key.
     */
    @Expose
    @SerializedName("origin_groups") // 原始分组信息
    public List<GroupModel> groupIds;

    @Expose
    @SerializedName("sync_type") // 同步类型
    public String syncType;

    @Override
    public String toString() {
        return "TaskModel{" +
                "companyId=" + companyId +
                ", userId=" + userId +
                ", groupIds=" + groupIds +
                ", syncType='" + syncType + '\'' +
                '}';
    }
}
