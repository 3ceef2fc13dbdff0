/*
 * One approval template entry, carrying only its template_id string, which is null when the key is
 * absent.
 */
package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApproveTemplates extends YunData {

    private static final long serialVersionUID = -5006473650150147942L;
    /**
     * 模板id
     */
    @Expose
    @SerializedName(value = "template_id")
    public String templateId;
}
