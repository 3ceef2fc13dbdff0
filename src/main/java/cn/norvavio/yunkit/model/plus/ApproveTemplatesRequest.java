package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Request body for approval templates: company id, label attributes and the link type.
 */
public class ApproveTemplatesRequest extends YunData {
    private static final long serialVersionUID = 8252725750009380038L;

    /**
     * 企业id
     */
    @SerializedKey(value = "company_id")
    @Exported
    public String companyId;

    /**
     * 标签
     */
    @SerializedKey(value = "labels")
    @Exported
    public List<Attr> labels;

    /**
     * 模板对应的外链类型
     */
    @SerializedKey(value = "template_type")
    @Exported
    public String templateType;
}
