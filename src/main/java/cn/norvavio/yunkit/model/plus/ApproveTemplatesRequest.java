/*
 * Request body for approval templates: company_id is sent as a string, labels as a list of Attr,
 * and template_type as a string. Gson leaves null fields out unless it is configured to serialize
 * nulls.
 */
package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApproveTemplatesRequest extends YunData {
    private static final long serialVersionUID = 8252725750009380038L;

    /**
     * 企业id
     */
    @SerializedName(value = "company_id")
    @Expose
    public String companyId;

    /**
     * 标签
     */
    @SerializedName(value = "labels")
    @Expose
    public List<Attr> labels;

    /**
     * 模板对应的外链类型
     */
    @SerializedName(value = "template_type")
    @Expose
    public String templateType;
}
