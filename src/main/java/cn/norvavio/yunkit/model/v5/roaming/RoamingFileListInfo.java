package cn.norvavio.yunkit.model.v5.roaming;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

public class RoamingFileListInfo extends YunData {
    @SerializedKey("msg")
    @Exported
    public String msg;

    @SerializedKey("result")
    @Exported
    public String result;

    /**
     * Each entry pairs the file's metadata with its roaming record.
     */
    @SerializedKey("roamings")
    @Exported
    public List<RoamingListInfo> roamingList;

    /**
     * If instances are stored with Java serialization, changing this value stops earlier stored
     * copies from loading.
     */
    private static final long serialVersionUID = 8835671801266145474L;

    public static class RoamingListInfo {

        @SerializedKey("file")
        @Exported
        public FileInfo file;

        @SerializedKey("roaming")
        @Exported
        public RoamingInfo roaming;

        /**
         * Here fileId, groupId and userId are numeric. In RoamingInfo, fileId and userId are
         * strings, so convert before comparing them across the two.
         */
        public static class FileInfo {

            @SerializedKey("creator")
            @Exported
            public CreatorInfo creator;

            @SerializedKey("fileid")
            @Exported
            public long fileId;

            @SerializedKey("ftype")
            @Exported
            public String ftype;

            /**
             * 版本号
             */
            @SerializedKey("fver")
            @Exported
            public int fver;

            @SerializedKey("groupid")
            @Exported
            public long groupId;

            @SerializedKey("link_id")
            @Exported
            public String linkId;

            @SerializedKey("link_url")
            @Exported
            public String linkUrl;

            @SerializedKey("modifier")
            @Exported
            public ModifierInfo modifier;

            @SerializedKey("mtime")
            @Exported
            public long mtime;

            @SerializedKey("sha1")
            @Exported
            public String sha1;

            @SerializedKey("tagid")
            @Exported
            public int tagId;

            @SerializedKey("userid")
            @Exported
            public long userId;

            /**
             * CreatorInfo and ModifierInfo have the same keys but are separate types, so one
             * cannot be assigned to the other.
             */
            public static class CreatorInfo {

                @SerializedKey("corpid")
                @Exported
                public long corpId;

                @SerializedKey("id")
                @Exported
                public long id;

                @SerializedKey("name")
                @Exported
                public String name;
            }

            public static class ModifierInfo {

                @SerializedKey("corpid")
                @Exported
                public long corpId;

                @SerializedKey("id")
                @Exported
                public long id;

                @SerializedKey("name")
                @Exported
                public String name;
            }
        }

        /**
         * This is the roaming record for the file. Device fields come in two sets: original_* is
         * where the record was first made, and current_* is the latest device.
         */
        public static class RoamingInfo {

            @Exported
            @SerializedKey("app_type")
            public String appType;

            @Exported
            @SerializedKey("b64fname")
            public String b64fName;

            /**
             * Times here are longs taken as the server sends them. This class sets no unit.
             */
            @Exported
            @SerializedKey("collection_time")
            public long collectionTime;

            /** 漫游创建时间 */
            @Exported
            @SerializedKey("ctime")
            public long ctime;

            /** 当前设备号 */
            @Exported
            @SerializedKey("current_device_id")
            public String currentDeviceId;

            /** 当前设备名字 */
            @Exported
            @SerializedKey("current_device_name")
            public String currentDeviceName;

            /** 当前设备类型 */
            @Exported
            @SerializedKey("current_device_type")
            public String currentDeviceType;

            /** 是否删除 */
            @Exported
            @SerializedKey("deleted")
            public int deleted;

            /**
             * external, deleted and isTmp are kept as raw string or int values. Nothing here maps
             * them to booleans.
             */
            @Exported
            @SerializedKey("external")
            public String external;

            @Exported
            @SerializedKey("file_ctime")
            public long fileCtime;

            /** 漫游文件id */
            @Exported
            @SerializedKey("fileid")
            public String fileId;

            /** 漫游文件来源 */
            @Exported
            @SerializedKey("file_src")
            public String fileSrc;

            /** 漫游文件来源类型 */
            @Exported
            @SerializedKey("file_src_type")
            public String fileSrcType;

            @Exported
            @SerializedKey("groupid")
            public long groupId;

            @Exported
            @SerializedKey("group_type")
            public String groupType;

            @Exported
            @SerializedKey("is_tmp")
            public int isTmp;

            @Exported
            @SerializedKey("mtime")
            public long mtime;

            @Exported
            @SerializedKey("name")
            public String name;

            @Exported
            @SerializedKey("operation")
            public String operation;

            @Exported
            @SerializedKey("opv")
            public long opv;

            /** 原始记录设备号 */
            @Exported
            @SerializedKey("original_device_id")
            public String originalDeviceId;

            /** 原始记录设备名称 */
            @Exported
            @SerializedKey("original_device_name")
            public String originalDeviceName;

            /** 原始记录设备类型 */
            @Exported
            @SerializedKey("original_device_type")
            public String originalDeviceType;

            @Exported
            @SerializedKey("path")
            public String path;

            /** 漫游记录id */
            @Exported
            @SerializedKey("roamingid")
            public String roamingId;

            /** 漫游文件大小 */
            @Exported
            @SerializedKey("size")
            public long size;

            /** 漫游状态 */
            @Exported
            @SerializedKey("status")
            public String status;

            @Exported
            @SerializedKey("summary")
            public String summary;

            @Exported
            @SerializedKey("thumbnail")
            public String thumbnail;

            /**
             * This is a string here even though FileInfo.userId is a long.
             */
            @Exported
            @SerializedKey("userid")
            public String userId;
        }
    }
}
