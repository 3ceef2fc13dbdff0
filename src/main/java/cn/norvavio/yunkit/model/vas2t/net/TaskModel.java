package cn.norvavio.yunkit.model.vas2t.net;

import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

public class TaskModel {

    @Exported
    @SerializedKey("dist_company_id")  //分配的公司ID
    public long companyId;

    @Exported
    @SerializedKey("dist_user_id") // 分配用户ID
    public long userId;

    /**
     * Despite the name, this holds full GroupModel entries, not ids; each carries the id, type and
     * name of an original group.
     */
    @Exported
    @SerializedKey("origin_groups") // 原始分组信息
    public List<GroupModel> groupIds;

    @Exported
    @SerializedKey("sync_type") // 同步类型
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
