/*
 * Gson-mapped holder for one approval code, kept as a String and null when absent.
 */
package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecLabelApproveResult extends YunData {

    @SerializedName("approval_code")
    @Expose
    public String approvalCode;
}
