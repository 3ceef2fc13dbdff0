/*
 * Describes who created an item: id, name, avatar, company id and type. It has no parsing code of
 * its own, so Gson fills it from the annotated keys; DriveBean and LinkBean embed it.
 */
package cn.norvavio.yunkit.model.v7.base;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.SerializedName;

public class CreatedBean extends YunData {
    /**
     * 建创人id
     */
    @SerializedName("id")
    public long id;

    /**
     * 建创人名称
     */
    @SerializedName("name")
    public String name;

    /**
     * 建创人头像
     */
    @SerializedName("avatar")
    public String avatar;

    /**
     * 公司ID
     */
    @SerializedName("company_id")
    public long companyId;

    /**
     * 建创人类型
     */
    @SerializedName("type")
    public String type;
}
