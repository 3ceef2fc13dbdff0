/*
 * Carries one cloud device record: ids, owner, name, type and timestamps, filled by Gson through
 * the SerializedName keys; unlike the path and session models it has no JSON constructor and no
 * Expose marks.
 */
package cn.norvavio.yunkit.model.v7.romaing;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.SerializedName;

public class CloudDeviceBean extends YunData {

    @SerializedName("id")
    public String id;
    @SerializedName("local_device_id")
    public String localDeviceId;
    /**
     * 待备份云文档 ID
     */
    @SerializedName("cloud_file_id")
    public String cloudFileId;
    /**
     * 待备份云文档驱动器 ID
     */
    @SerializedName("cloud_drive_id")
    public String cloudDriveId;
    @SerializedName("company_id")
    public String companyId;
    @SerializedName("owner_id")
    public String ownerId;
    @SerializedName("name")
    public String name;
    /**
     * 创建时间，Unix时间戳，单位秒
     */
    @SerializedName("ctime")
    public Integer ctime;
    /**
     * 修改时间，Unix时间戳，单位秒
     */
    @SerializedName("mtime")
    public Integer mtime;
    @SerializedName("type")
    public String type;


}
