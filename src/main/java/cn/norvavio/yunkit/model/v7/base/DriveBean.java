package cn.norvavio.yunkit.model.v7.base;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import unnamed.SerializedKey;

/**
 * 团队空间对象
 */
public class DriveBean extends YunData {
    /**
     * 团队空间ID
     */
    @SerializedKey("id")
    public long id;

    /**
     * 公司ID
     */
    @SerializedKey("company_id")
    public long companyId;

    /**
     * 团队空间名称
     */
    @SerializedKey("name")
    public String name;

    /**
     * Free-text status; no values are checked here.
     */
    @SerializedKey("status")
    public String status;

    /**
     * 创建团队空间的用户信息
     */
    @SerializedKey("created_by")
    public CreatedBean createdBy;

    /**
     * QuotaBean holds boxed counts, so any of them may be null.
     */
    @SerializedKey("quota")
    public QuotaBean quota;

    /**
     * 空间分配给谁
     */
    @SerializedKey("allotee_type")
    public String alloteeType;

    /**
     * Held as a string, while id and companyId are numbers.
     */
    @SerializedKey("allotee_id")
    public String alloteeId;

    /**
     * 团队空间的描述
     */
    @SerializedKey("description")
    public String description;

    /**
     * Stays null until set; nothing here fills it.
     */
    @SerializedKey("ext_attrs")
    public List<ExtAttrsBean> extAttrs;

    @SerializedKey("ctime")
    public long ctime;

    @SerializedKey("mtime")
    public long mtime;

    @SerializedKey("source")
    public String source;

}
