package cn.norvavio.yunkit.model.kdocs;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Holds one allow_apply_edit value. It is built from an int, not from JSON.
 */
public class EditPermission extends YunData {

    private static final long serialVersionUID = -7062067317209778529L;
    @Exported
    @SerializedKey("allow_apply_edit")
    public final int allowApplyEdit;

    public EditPermission(int allowApplyEdit) {
        this.allowApplyEdit = allowApplyEdit;
    }
}
