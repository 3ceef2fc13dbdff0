/*
 * Wraps the approvers list from a reply. The constructor stores the reference it is given, so a
 * null or empty list stays that way.
 */
package cn.norvavio.yunkit.model.plussvr;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * @Description: 返回的审批人信息
 */
public class ApproverInfo extends YunData {
    private static final long serialVersionUID = -6071054098254340026L;
    @Expose
    @SerializedName("approvers")
    public final List<Approver> approvers;

    public ApproverInfo(List<Approver> approvers) {
        this.approvers = approvers;
    }
}
