package cn.norvavio.yunkit.model.v7.romaing;

import cn.norvavio.yunkit.model.YunData;

import unnamed.SerializedKey;

/**
 * Every field is an object type, so an unset value stays null rather than zero. ctime and mtime
 * are signed 32-bit Integers, so they hold seconds only up to 2147483647.
 */
public class CloudDeviceBean extends YunData {

    @SerializedKey("id")
    public String id;
    @SerializedKey("local_device_id")
    public String localDeviceId;
    /**
     * 待备份云文档 ID
     */
    @SerializedKey("cloud_file_id")
    public String cloudFileId;
    /**
     * 待备份云文档驱动器 ID
     */
    @SerializedKey("cloud_drive_id")
    public String cloudDriveId;
    @SerializedKey("company_id")
    public String companyId;
    @SerializedKey("owner_id")
    public String ownerId;
    @SerializedKey("name")
    public String name;
    /**
     * 创建时间，Unix时间戳，单位秒
     */
    @SerializedKey("ctime")
    public Integer ctime;
    /**
     * 修改时间，Unix时间戳，单位秒
     */
    @SerializedKey("mtime")
    public Integer mtime;
    @SerializedKey("type")
    public String type;


}
