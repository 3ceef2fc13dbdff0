/*
 * Gson-mapped description of one tag attached to one object, with embedded details of the file and
 * of the group it belongs to. Gson fills the fields from the snake_case keys named in
 * @SerializedName. There is no constructor or logic beyond toString, so numeric fields the JSON
 * leaves out stay 0 and missing nested objects stay null. The type serves as the entry of
 * BatchTagFileInfoV5 lists and as the objs entries of TagSelectArg.
 */
package cn.norvavio.yunkit.model.v5.tag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TagFileInfoV5 {
    @Expose
    @SerializedName("attr")
    public String attr;
    @Expose
    @SerializedName("ctime")
    public long cTime;
    @Expose
    @SerializedName("mtime")
    public long mTime;
    /**
     * fileInfo and groupInfo are nested JSON objects mapped into the inner classes TagFile and
     * TagGroup; either stays null when its key is absent.
     */
    @Expose
    @SerializedName("fileinfo")
    public TagFile fileInfo;
    @Expose
    @SerializedName("groupinfo")
    public TagGroup groupInfo;
    /**
     * obj_id/obj_type and own_id/own_type each pair an id with an int type code; nothing here
     * interprets the codes, so they pass through unchanged.
     */
    @Expose
    @SerializedName("obj_id")
    public long objId;
    @Expose
    @SerializedName("obj_type")
    public int objType;
    @Expose
    @SerializedName("own_id")
    public long ownId;
    @Expose
    @SerializedName("own_type")
    public int ownType;
    @Expose
    @SerializedName("rank")
    public double rank;
    @Expose
    @SerializedName("source")
    public int source;
    @Expose
    @SerializedName("tag_id")
    public long tagId;

    /**
     * The nested objects print through their own toString, which TagFile and TagGroup do not
     * override, so they appear as class name and hash code rather than field values.
     */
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
     * Holds the file record under "fileinfo"; unlike TagFileV5, whose fileid is a String, file_id
     * here is a long, and type is a String.
     */
    public class TagFile{
        @Expose
        @SerializedName("creator_id")
        public String creatorId;
        @Expose
        @SerializedName("creator_name")
        public String creatorName;
        @Expose
        @SerializedName("ctime")
         public long ctime;
        @Expose
        @SerializedName("deleted")
         public boolean deleted;
        @Expose
        @SerializedName("file_id")
         public long fileId;
        @Expose
        @SerializedName("group_id")
         public long groupId;
        @Expose
        @SerializedName("hex_sha1")
         public String hexSha1;
        @Expose
        @SerializedName("mtime")
         public long mtime;
        @Expose
        @SerializedName("name")
         public String name;
        @Expose
        @SerializedName("parent_id")
         public long parentId;
        @Expose
        @SerializedName("path")
         public String path;
        @Expose
        @SerializedName("size")
         public long size;
        @Expose
        @SerializedName("store_id")
         public String storeId;
        @Expose
        @SerializedName("store_type_int")
         public int storeTypeInt;
        @Expose
        @SerializedName("type")
         public String type;
        @Expose
        @SerializedName("user_id")
         public long userId;
        @Expose
        @SerializedName("version")
         public int version;
    }

    /**
     * Holds the group record under "groupinfo", identified by group_id together with corp_id, with
     * its own name, type and times.
     */
    public class TagGroup{
        @Expose
        @SerializedName("corp_id")
        public long corpId;
        @Expose
        @SerializedName("ctime")
        public long ctime;
        @Expose
        @SerializedName("group_id")
        public long groupId;
        @Expose
        @SerializedName("mtime")
        public long mtime;
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("type")
        public String type;
    }
}
