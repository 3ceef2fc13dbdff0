package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

public class SecLabelApproveResult extends YunData {

    /**
     * Kept as an opaque string; no format is checked here.
     */
    @SerializedKey("approval_code")
    @Exported
    public String approvalCode;
}
