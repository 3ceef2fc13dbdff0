/*
 * Gson-mapped reward record. It names the company and user it is assigned to, a utm string, and
 * the original group, either as a single ID or as a list of IDs.
 */
package cn.norvavio.yunkit.model.vas2t.net;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RewardModel {

    @Expose
    @SerializedName("dist_company_id") // 分配公司ID
    public long companyId;

    @Expose
    @SerializedName("dist_user_id") // 分配用户ID
    public long userId;

    @Expose
    @SerializedName("utm")
    public String utm;

    @Expose
    @SerializedName("origin_group_id") // 原始分组ID
    public long groupId;

    @SerializedName("origin_group_ids") // 原始分组IDs
    public List<Long> groupIds;

    @Override
    public String toString() {
        // A null groupIds or utm prints as the text null, and an empty list prints as [].
        return "RewardModel{"
                + "companyId=" + companyId
                + ", userId=" + userId
                + ", groupId=" + groupId
                + ", groupIds=" + groupIds
                + ", utm='" + utm + '\''
                + '}';
    }
}
