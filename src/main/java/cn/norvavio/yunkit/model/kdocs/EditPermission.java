/*
 * Carries a single integer, allow_apply_edit, fixed at construction and serialised by Gson under
 * that key.
 */
package cn.norvavio.yunkit.model.kdocs;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditPermission extends YunData {

    private static final long serialVersionUID = -7062067317209778529L;
    @Expose
    @SerializedName("allow_apply_edit")
    public final int allowApplyEdit;

    public EditPermission(int allowApplyEdit) {
        this.allowApplyEdit = allowApplyEdit;
    }
}
