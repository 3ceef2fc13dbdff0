package cn.norvavio.yunkit.model.v7.group;

import cn.norvavio.yunkit.model.YunData;

import unnamed.SerializedKey;

/**
 * 新版团队info
 */
public class GroupInfoV7 extends YunData {

    /**
     * The team id is a number, while creator_id, owner_id and dept_id are strings, so they cannot
     * be compared with it directly.
     */
    @SerializedKey("name")
    public String name;

    @SerializedKey("description")
    public String description;

    @SerializedKey("id")
    public long id;

    @SerializedKey("type")
    public String type;



    @SerializedKey("creator_id")
    public String creatorId;

    @SerializedKey("owner_id")
    public String ownerId;

    /**
     * company_id is also numeric, unlike the string ids of people and departments.
     */
    @SerializedKey("company_id")
    public long companyId;

    @SerializedKey("mtime")
    public long mtime;

    @SerializedKey("ctime")
    public long ctime;

    @SerializedKey("status")
    public String status;

    @SerializedKey("source")
    public String source;

    @SerializedKey("member_total")
    public int memberTotal;

    @SerializedKey("dept_id")
    public String deptId;

    @SerializedKey("device_id")
    public String deviceId;

    @SerializedKey("avatar")
    public String avatar;


}
