package cn.norvavio.yunkit.model.v7.base;

import cn.norvavio.yunkit.model.YunData;

import unnamed.SerializedKey;

/**
 * Creator record used by DriveBean.createdBy and by LinkBean.creator and createdBy; nothing here
 * parses it.
 */
public class CreatedBean extends YunData {
    /**
     * 建创人id
     */
    @SerializedKey("id")
    public long id;

    /**
     * 建创人名称
     */
    @SerializedKey("name")
    public String name;

    /**
     * 建创人头像
     */
    @SerializedKey("avatar")
    public String avatar;

    /**
     * 公司ID
     */
    @SerializedKey("company_id")
    public long companyId;

    /**
     * 建创人类型
     */
    @SerializedKey("type")
    public String type;
}
