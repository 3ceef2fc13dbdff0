/*
 * Holds one group record as parsed from JSON: each public field maps to one snake_case key through
 * @SerializedName, and Gson fills the fields directly, with no setters. Unlike the history models,
 * no field carries @Expose, so a Gson set to exclude unexposed fields would leave all of them at
 * their defaults, with numbers at 0 and strings at null.
 */
package cn.norvavio.yunkit.model.v7.group;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.SerializedName;

/**
 * 新版团队info
 */
public class GroupInfoV7 extends YunData {

    @SerializedName("name")
    public String name;

    @SerializedName("description")
    public String description;

    @SerializedName("id")
    public long id;

    @SerializedName("type")
    public String type;



    @SerializedName("creator_id")
    public String creatorId;

    @SerializedName("owner_id")
    public String ownerId;

    @SerializedName("company_id")
    public long companyId;

    @SerializedName("mtime")
    public long mtime;

    @SerializedName("ctime")
    public long ctime;

    @SerializedName("status")
    public String status;

    @SerializedName("source")
    public String source;

    @SerializedName("member_total")
    public int memberTotal;

    @SerializedName("dept_id")
    public String deptId;

    @SerializedName("device_id")
    public String deviceId;

    @SerializedName("avatar")
    public String avatar;


}
