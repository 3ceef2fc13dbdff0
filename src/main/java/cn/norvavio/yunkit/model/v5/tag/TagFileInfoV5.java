package cn.norvavio.yunkit.model.v5.tag;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Link between a tag and an object. Unlike TagInfoV5 it does not extend YunData. Its source is an
 * int, while SingleTagFileInfo holds source as a String.
 */
public class TagFileInfoV5 {
    @Exported
    @SerializedKey("attr")
    public String attr;
    @Exported
    @SerializedKey("ctime")
    public long cTime;
    @Exported
    @SerializedKey("mtime")
    public long mTime;
    @Exported
    @SerializedKey("fileinfo")
    public TagFile fileInfo;
    @Exported
    @SerializedKey("groupinfo")
    public TagGroup groupInfo;
    @Exported
    @SerializedKey("obj_id")
    public long objId;
    @Exported
    @SerializedKey("obj_type")
    public int objType;
    @Exported
    @SerializedKey("own_id")
    public long ownId;
    @Exported
    @SerializedKey("own_type")
    public int ownType;
    @Exported
    @SerializedKey("rank")
    public double rank;
    @Exported
    @SerializedKey("source")
    public int source;
    @Exported
    @SerializedKey("tag_id")
    public long tagId;

    @Override
    public String toString() {
        return "TagFileInfoV5{" +
                "attr='" + attr + '\'' +
                ", cTime=" + cTime +
                ", mTime=" + mTime +
                ", fileInfo=" + fileInfo +
                ", groupInfo=" + groupInfo +
                ", objId=" + objId +
                ", objType=" + objType +
                ", ownId=" + ownId +
                ", ownType=" + ownType +
                ", rank=" + rank +
                ", source=" + source +
                ", tagId=" + tagId +
                '}';
    }

    /**
     * Non-static inner class: each TagFile needs an enclosing TagFileInfoV5 instance, so plain new
     * TagFile() does not compile outside the outer class.
     */
    public class TagFile{
        @Exported
        @SerializedKey("creator_id")
        public String creatorId;
        @Exported
        @SerializedKey("creator_name")
        public String creatorName;
        /**
         * This ctime and mtime belong to the "fileinfo" object and are separate from the outer
         * cTime and mTime.
         */
        @Exported
        @SerializedKey("ctime")
         public long ctime;
        @Exported
        @SerializedKey("deleted")
         public boolean deleted;
        @Exported
        @SerializedKey("file_id")
         public long fileId;
        @Exported
        @SerializedKey("group_id")
         public long groupId;
        @Exported
        @SerializedKey("hex_sha1")
         public String hexSha1;
        @Exported
        @SerializedKey("mtime")
         public long mtime;
        @Exported
        @SerializedKey("name")
         public String name;
        @Exported
        @SerializedKey("parent_id")
         public long parentId;
        @Exported
        @SerializedKey("path")
         public String path;
        @Exported
        @SerializedKey("size")
         public long size;
        @Exported
        @SerializedKey("store_id")
         public String storeId;
        @Exported
        @SerializedKey("store_type_int")
         public int storeTypeInt;
        @Exported
        @SerializedKey("type")
         public String type;
        @Exported
        @SerializedKey("user_id")
         public long userId;
        @Exported
        @SerializedKey("version")
         public int version;
    }

    /**
     * Also non-static, so every TagGroup is tied to an outer TagFileInfoV5. Its groupId is a long,
     * matching TagFile.groupId.
     */
    public class TagGroup{
        @Exported
        @SerializedKey("corp_id")
        public long corpId;
        @Exported
        @SerializedKey("ctime")
        public long ctime;
        @Exported
        @SerializedKey("group_id")
        public long groupId;
        @Exported
        @SerializedKey("mtime")
        public long mtime;
        @Exported
        @SerializedKey("name")
        public String name;
        @Exported
        @SerializedKey("type")
        public String type;
    }
}
