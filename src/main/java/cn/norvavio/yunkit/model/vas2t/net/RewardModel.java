package cn.norvavio.yunkit.model.vas2t.net;

import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

public class RewardModel {

    @Exported
    @SerializedKey("dist_company_id") // 分配公司ID
    public long companyId;

    @Exported
    @SerializedKey("dist_user_id") // 分配用户ID
    public long userId;

    @Exported
    @SerializedKey("utm")
    public String utm;

    @Exported
    @SerializedKey("origin_group_id") // 原始分组ID
    public long groupId;

    @SerializedKey("origin_group_ids") // 原始分组IDs
    public List<Long> groupIds;

    @Override
    public String toString() {
        return "RewardModel{"
                + "companyId=" + companyId
                + ", userId=" + userId
                + ", groupId=" + groupId
                + ", groupIds=" + groupIds
                + ", utm='" + utm + '\''
                + '}';
    }
}
