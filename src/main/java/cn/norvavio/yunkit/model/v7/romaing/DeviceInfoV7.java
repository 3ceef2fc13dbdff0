/*
 * Describes a roaming folder entry that pairs a cloud document, held in the nested CloudBean, with
 * the local folder's member and permission data as a GroupInfoV7, all mapped by Gson from
 * SerializedName keys.
 */
package cn.norvavio.yunkit.model.v7.romaing;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v7.group.GroupInfoV7;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class DeviceInfoV7 extends YunData {

    /**
     * 漫游文件夹id
     */
    @SerializedName("id")
    public String id;
    /**
     * 云文档内容
     */
    @SerializedName("cloud")
    public CloudBean cloud;
    /**
     * 本地文件夹内人员和权限信息
     */
    @SerializedName("local")
    public GroupInfoV7 local;

    /**
     * A plain nested holder that does not extend YunData and so declares Serializable itself; its
     * timestamps are Integer, so a missing ctime or mtime stays null rather than zero.
     */
    public static class CloudBean implements Serializable {
        /**
         * 云文档id
         */
        @SerializedName("file_id")
        public String fileId;
        /**
         * 云文档驱动盘id
         */
        @SerializedName("drive_id")
        public String driveId;
        /**
         * 公司id（或当前文件所在公司）
         */
        @SerializedName("company_id")
        public String companyId;
        /**
         * 云文档名称
         */
        @SerializedName("name")
        public String name;
        /**
         * 当前文件创建时间戳
         */
        @SerializedName("ctime")
        public Integer ctime;
        /**
         * 当前文件最新修改时间戳
         */
        @SerializedName("mtime")
        public Integer mtime;
    }
}
