/*
 * Describes a roaming file list response as plain fields: msg and result strings, plus a list of
 * entries that each pair a cloud file record with its roaming record. No constructor here reads
 * JSON. Every field carries Gson @SerializedName and @Expose, so a Gson instance maps the JSON
 * keys onto these fields by reflection, and @Expose matters when that Gson includes only exposed
 * fields. The nested classes only hold data and share no state.
 */
package cn.norvavio.yunkit.model.v5.roaming;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoamingFileListInfo extends YunData {
    @SerializedName("msg")
    @Expose
    public String msg;

    @SerializedName("result")
    @Expose
    public String result;

    /**
     * Bound to the JSON key "roamings", not "roamingList"; it stays null when that key is absent
     * from the parsed JSON.
     */
    @SerializedName("roamings")
    @Expose
    public List<RoamingListInfo> roamingList;

    /**
     * Version id that Java serialization checks; changing it makes previously serialized instances
     * of this class fail to load.
     */
    private static final long serialVersionUID = 8835671801266145474L;

    /**
     * One list entry; file and roaming are separate objects, and either one stays null when its
     * key is missing from the entry.
     */
    public static class RoamingListInfo {

        @SerializedName("file")
        @Expose
        public FileInfo file;

        @SerializedName("roaming")
        @Expose
        public RoamingInfo roaming;

        /**
         * Cloud-side file metadata. Here fileId, groupId and userId are numbers, while RoamingInfo
         * stores fileId and userId as strings, so comparing the two records needs a conversion.
         */
        public static class FileInfo {

            @SerializedName("creator")
            @Expose
            public CreatorInfo creator;

            @SerializedName("fileid")
            @Expose
            public long fileId;

            @SerializedName("ftype")
            @Expose
            public String ftype;

            /**
             * 版本号
             */
            @SerializedName("fver")
            @Expose
            public int fver;

            @SerializedName("groupid")
            @Expose
            public long groupId;

            @SerializedName("link_id")
            @Expose
            public String linkId;

            @SerializedName("link_url")
            @Expose
            public String linkUrl;

            @SerializedName("modifier")
            @Expose
            public ModifierInfo modifier;

            /**
             * Kept as the raw number from "mtime"; an absent key leaves this and the other
             * primitive fields at 0 after Gson parsing.
             */
            @SerializedName("mtime")
            @Expose
            public long mtime;

            @SerializedName("sha1")
            @Expose
            public String sha1;

            @SerializedName("tagid")
            @Expose
            public int tagId;

            @SerializedName("userid")
            @Expose
            public long userId;

            /**
             * Has the same three fields as ModifierInfo but is a separate type, so a creator value
             * cannot be assigned where a modifier is expected.
             */
            public static class CreatorInfo {

                @SerializedName("corpid")
                @Expose
                public long corpId;

                @SerializedName("id")
                @Expose
                public long id;

                @SerializedName("name")
                @Expose
                public String name;
            }

            public static class ModifierInfo {

                @SerializedName("corpid")
                @Expose
                public long corpId;

                @SerializedName("id")
                @Expose
                public long id;

                @SerializedName("name")
                @Expose
                public String name;
            }
        }

        /**
         * Roaming record for the file. Flags such as deleted and isTmp arrive as ints, not
         * booleans, so callers compare them with numbers.
         */
        public static class RoamingInfo {

            @Expose
            @SerializedName("app_type")
            public String appType;

            /**
             * Kept exactly as the server sends it under "b64fname"; nothing here derives the plain
             * name field from it.
             */
            @Expose
            @SerializedName("b64fname")
            public String b64fName;

            @Expose
            @SerializedName("collection_time")
            public long collectionTime;

            /** 漫游创建时间 */
            @Expose
            @SerializedName("ctime")
            public long ctime;

            /** 当前设备号 */
            @Expose
            @SerializedName("current_device_id")
            public String currentDeviceId;

            /** 当前设备名字 */
            @Expose
            @SerializedName("current_device_name")
            public String currentDeviceName;

            /** 当前设备类型 */
            @Expose
            @SerializedName("current_device_type")
            public String currentDeviceType;

            /** 是否删除 */
            @Expose
            @SerializedName("deleted")
            public int deleted;

            @Expose
            @SerializedName("external")
            public String external;

            @Expose
            @SerializedName("file_ctime")
            public long fileCtime;

            /** 漫游文件id */
            @Expose
            @SerializedName("fileid")
            public String fileId;

            /** 漫游文件来源 */
            @Expose
            @SerializedName("file_src")
            public String fileSrc;

            /** 漫游文件来源类型 */
            @Expose
            @SerializedName("file_src_type")
            public String fileSrcType;

            @Expose
            @SerializedName("groupid")
            public long groupId;

            @Expose
            @SerializedName("group_type")
            public String groupType;

            /**
             * Integer flag like deleted; it defaults to 0 when the key is missing.
             */
            @Expose
            @SerializedName("is_tmp")
            public int isTmp;

            @Expose
            @SerializedName("mtime")
            public long mtime;

            @Expose
            @SerializedName("name")
            public String name;

            @Expose
            @SerializedName("operation")
            public String operation;

            @Expose
            @SerializedName("opv")
            public long opv;

            /** 原始记录设备号 */
            @Expose
            @SerializedName("original_device_id")
            public String originalDeviceId;

            /** 原始记录设备名称 */
            @Expose
            @SerializedName("original_device_name")
            public String originalDeviceName;

            /** 原始记录设备类型 */
            @Expose
            @SerializedName("original_device_type")
            public String originalDeviceType;

            @Expose
            @SerializedName("path")
            public String path;

            /** 漫游记录id */
            @Expose
            @SerializedName("roamingid")
            public String roamingId;

            /** 漫游文件大小 */
            @Expose
            @SerializedName("size")
            public long size;

            /** 漫游状态 */
            @Expose
            @SerializedName("status")
            public String status;

            @Expose
            @SerializedName("summary")
            public String summary;

            @Expose
            @SerializedName("thumbnail")
            public String thumbnail;

            /**
             * A string here, unlike the numeric userId in FileInfo.
             */
            @Expose
            @SerializedName("userid")
            public String userId;
        }
    }
}
