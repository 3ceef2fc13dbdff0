/*
 * Describes a team drive with its ids, name, status, creator, quota, assignee, description, extra
 * attributes, times and source. Gson fills all of these from the annotated keys, and the creator
 * and quota are nested CreatedBean and QuotaBean objects.
 */
package cn.norvavio.yunkit.model.v7.base;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 团队空间对象
 */
public class DriveBean extends YunData {
    /**
     * 团队空间ID
     */
    @SerializedName("id")
    public long id;

    /**
     * 公司ID
     */
    @SerializedName("company_id")
    public long companyId;

    /**
     * 团队空间名称
     */
    @SerializedName("name")
    public String name;

    @SerializedName("status")
    public String status;

    /**
     * 创建团队空间的用户信息
     */
    @SerializedName("created_by")
    public CreatedBean createdBy;

    @SerializedName("quota")
    public QuotaBean quota;

    /**
     * 空间分配给谁
     */
    @SerializedName("allotee_type")
    public String alloteeType;

    /**
     * alloteeId is a string, unlike the numeric id and companyId.
     */
    @SerializedName("allotee_id")
    public String alloteeId;

    /**
     * 团队空间的描述
     */
    @SerializedName("description")
    public String description;

    /**
     * Stays null when the response has no ext_attrs key, since no default list is set.
     */
    @SerializedName("ext_attrs")
    public List<ExtAttrsBean> extAttrs;

    @SerializedName("ctime")
    public long ctime;

    @SerializedName("mtime")
    public long mtime;

    @SerializedName("source")
    public String source;

}
