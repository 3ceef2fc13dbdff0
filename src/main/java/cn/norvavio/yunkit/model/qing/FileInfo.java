/*
 * Holds the metadata of one cloud file or folder entry, such as checksum, size, version, times,
 * parent, owner, team and ids, mostly in final fields plus a few mutable extras. Instances come
 * from a server JSON response through the JSON constructor or fromJsonObject, or from the V3, V5
 * and device-file models through converting constructors and fromFileInfoV5. They can also be
 * built from plain values through overloaded constructors, each of which ends in one of the two
 * full-argument constructors. isFolder and isShareFile classify the entry by comparing ftype
 * case-insensitively.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v3.FileInfoV3;
import cn.norvavio.yunkit.model.v3.UserAcl;
import cn.norvavio.yunkit.model.v5.FileInfoV5;
import cn.norvavio.yunkit.model.v5.MyDeviceFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileInfo extends YunData {

    private static final long serialVersionUID = -6236844660408821891L;
    public final String result;      // 查询获取到的result结果
    @Expose
    @SerializedName("fsha")
    public final String fsha;        // 文件的sha
    @Expose
    @SerializedName("ctime")
    public final long ctime;         // 创建时间
    @Expose
    @SerializedName("parent")
    public final String parent;      // 父目录id
    @Expose
    @SerializedName("fsize")
    public final long fsize;         // 文件大小
    @Expose
    @SerializedName("fver")
    public final long fver;          // 记录文件的版本号
    @Expose
    @SerializedName("userid")
    public final String userid;      // 创建者用户id
    @Expose
    @SerializedName("ftype")
    public final String ftype;       // 文件类型,文件或者文件夹
    @Expose
    @SerializedName("fname")
    public final String fname;       // 文件的名字
    @Expose
    @SerializedName("mtime")
    public final long mtime;         // 修改时间
    @Expose
    @SerializedName("groupid")
    public final String groupid;     // 团队id
    @Expose
    @SerializedName("fileid")
    public final String fileid;      // 文件id
    @Expose
    @SerializedName("user_nickname")
    public final String user_nickname;  // 创建者昵称
    @Expose
    @SerializedName("b64fname")
    public final String b64fname;       // 编码后的文件名
    @Expose
    @SerializedName("storid")
    public final String storeId;       // 存储id
    @Expose
    @SerializedName("remarkcount")
    public final int remarkCount;       // 评论数量
    @Expose
    @SerializedName("linkgroupid")
    public final String linkGroupId;    // 关联团队id
    @Expose
    @SerializedName("is_collaborative")
    public final boolean isCollaborative; // 是否协作文件
    /**
     * Not final, unlike the fields above; it is set only when the JSON holds tag_time or through
     * the full constructor, and otherwise stays 0.
     */
    @Expose
    @SerializedName("tag_time")
    public long tag_time;
    /**
     * Stays null unless the JSON holds a tags array or the full constructor is given one, so
     * callers must handle null.
     */
    @Expose
    @SerializedName("tags")
    public TagInfos tags;

    public static final String TYPE_FOLDER = "folder";
    public static final String TYPE_FILE = "file";
    //分享文件
    public static final String TYPE_SHAREFILE = "sharefile";

    /**
     * linkId, driveId, linkUrl and userAcl carry no Gson annotations and are never read from JSON.
     * Only the FileInfoV3 constructor fills them all; fromFileId sets driveId.
     */
    public String linkId;

    public String driveId;
    public String linkUrl;
    public UserAcl userAcl;

    /**
     * Builds a placeholder entry that knows only its team id, file id and drive id. The other
     * passed-in strings are null and numbers 0, linkGroupId is null and isCollaborative false,
     * while the constructor chain sets storeId to "" and remarkCount to 0.
     */
    public static FileInfo fromFileId(String groupId, String fileId, String driveId) {
        FileInfo fileInfo = new FileInfo(null, null, 0, null, 0, 0, null, null, null, 0, groupId, fileId, null, null);
        fileInfo.driveId = driveId;
        return fileInfo;
    }

    /**
     * Returns null when the V5 wrapper or its fileinfo is missing, so callers must null-check.
     * result comes from the wrapper and everything else from its fileinfo. b64fname and storeId
     * are set to "", remarkCount to 0, isCollaborative to false and tags to null.
     */
    public static FileInfo fromFileInfoV5(FileInfoV5 fileInfoV5) {
        if (fileInfoV5 == null || fileInfoV5.fileinfo == null) {
            return null;
        }

        final String result = fileInfoV5.result;
        final String fsha = fileInfoV5.fileinfo.fsha;
        final long ctime = fileInfoV5.fileinfo.ctime;
        // Concatenating with "" turns the id into a String, as for groupId, fileId and linkGroupId
        // below.
        final String parent = fileInfoV5.fileinfo.parentId + "";
        final long fsize = fileInfoV5.fileinfo.fsize;
        final long fver = fileInfoV5.fileinfo.fver;
        // A missing creator gives an empty userid rather than null.
        final String userid  = fileInfoV5.fileinfo.creator != null ?
                fileInfoV5.fileinfo.creator.id + "" : "";
        final String nickname = fileInfoV5.fileinfo.user_nickname;
        final String ftype = fileInfoV5.fileinfo.ftype;
        final String fname = fileInfoV5.fileinfo.fname;
        final long mtime = fileInfoV5.fileinfo.mtime;
        final String groupId = fileInfoV5.fileinfo.groupId + "";
        final String fileId = fileInfoV5.fileinfo.fileId + "";
        final String linkGroupId = fileInfoV5.fileinfo.linkGroupId + "";

        return new FileInfo(result, fsha, ctime, parent, fsize, fver, userid, ftype,
                fname, mtime, groupId, fileId, nickname, "",
                "", 0, linkGroupId, false, null, 0);
    }

    /**
     * Parses a server response. result and is_collaborative are taken from the top-level object.
     * All other fields come from the nested fileinfo object when present and otherwise from the
     * top level, so both wrapped and bare file objects are accepted.
     */
    public FileInfo(JSONObject json) throws JSONException {
        super(json);

        this.result = json.optString("result");
        this.isCollaborative = json.optBoolean("is_collaborative");

        JSONObject fileInfo = json.optJSONObject("fileinfo");
        JSONObject jsonFinal = (fileInfo != null) ? fileInfo : json;
        // fsha through fileid use get*, so a missing key throws JSONException and aborts
        // construction. The opt* keys after them default to an empty string or 0.
        this.fsha = jsonFinal.getString("fsha");
        this.ctime = jsonFinal.getLong("ctime");
        this.parent = jsonFinal.getString("parent");
        this.fsize = jsonFinal.getLong("fsize");
        this.fver = jsonFinal.getLong("fver");
        this.userid = jsonFinal.getString("userid");
        this.ftype = jsonFinal.getString("ftype");
        this.fname = jsonFinal.getString("fname");
        this.mtime = jsonFinal.getLong("mtime");
        this.groupid = jsonFinal.getString("groupid");
        this.fileid = jsonFinal.getString("fileid");
        this.user_nickname = jsonFinal.optString("user_nickname");
        this.b64fname = jsonFinal.optString("b64fname");
        this.storeId = jsonFinal.optString("storid");
        this.remarkCount = jsonFinal.optInt("remarkcount");
        this.linkGroupId = jsonFinal.optString("linkgroupid");
        // Without tag_time the field keeps the Java default 0.
        if (jsonFinal.has("tag_time")) {
            this.tag_time = jsonFinal.getLong("tag_time");
        }
        // tags stays null when the key is absent or not an array.
        JSONArray jsonArray = jsonFinal.optJSONArray("tags");
        if (jsonArray != null) {
            tags = TagInfos.fromJSONArray(jsonArray);
        }
    }

    public static FileInfo fromJsonObject(JSONObject json) throws JSONException {
        return new FileInfo(json);
    }

    /**
     * 是否是文件夹
     */
    public boolean isFolder() {
        // equalsIgnoreCase also accepts "Folder" or "FOLDER", and a null ftype yields false.
        return TYPE_FOLDER.equalsIgnoreCase(ftype);
    }

    /**
     * 是否是分享文件
     */
    public boolean isShareFile() {
        // Same case-insensitive test against sharefile; a null ftype yields false.
        return TYPE_SHAREFILE.equalsIgnoreCase(ftype);
    }

    @Override
    public String toString() {
        // Lists only the final fields; tags, tag_time, linkId, driveId, linkUrl and userAcl are
        // left out.
        return "FileInfo{" +
                "result='" + result + '\'' +
                ", fsha='" + fsha + '\'' +
                ", ctime=" + ctime +
                ", parent='" + parent + '\'' +
                ", fsize=" + fsize +
                ", fver=" + fver +
                ", userid='" + userid + '\'' +
                ", ftype='" + ftype + '\'' +
                ", fname='" + fname + '\'' +
                ", mtime=" + mtime +
                ", groupid='" + groupid + '\'' +
                ", fileid='" + fileid + '\'' +
                ", user_nickname='" + user_nickname + '\'' +
                ", b64fname='" + b64fname + '\'' +
                ", storeId='" + storeId + '\'' +
                ", remarkCount=" + remarkCount +
                ", linkGroupId='" + linkGroupId + '\'' +
                ", isCollaborative=" + isCollaborative +
                '}';
    }

    /**
     * Delegates with isCollaborative false.
     */
    public FileInfo(String result, String fsha, long ctime, String parent, long fsize, long fver,
                    String userid, String ftype, String fname, long mtime, String groupid, String fileid,
                    String user_nickname, String b64fname, String linkGroupId) {
        this(result, fsha, ctime, parent, fsize, fver, userid, ftype, fname, mtime, groupid,
                fileid, user_nickname, b64fname, linkGroupId, false);
    }

    /**
     * Delegates with linkGroupId null and isCollaborative false.
     */
    public FileInfo(String result, String fsha, long ctime, String parent, long fsize, long fver,
                    String userid, String ftype, String fname, long mtime, String groupid, String fileid,
                    String user_nickname, String b64fname) {
        this(result, fsha, ctime, parent, fsize, fver, userid, ftype, fname, mtime, groupid,
                fileid, user_nickname, b64fname, null, false);
    }

    /**
     * Has 16 parameters, like the constructor below. Passing a String then an int as the last two
     * picks this storeId and remarkCount form; a String then a boolean picks the linkGroupId and
     * isCollaborative form. Delegates to the full constructor with linkGroupId null,
     * isCollaborative false, no tags and tag_time 0.
     */
    public FileInfo(String result, String fsha, long ctime, String parent, long fsize, long fver,
                    String userid, String ftype, String fname, long mtime, String groupid, String fileid,
                    String user_nickname, String b64fname, String storeId,
                    int remarkCount) {
        this(result, fsha, ctime, parent, fsize, fver, userid, ftype, fname, mtime, groupid,
                fileid, user_nickname, b64fname, storeId, remarkCount, null,
                false, null, 0);
    }

    /**
     * Takes no store id or remark count: storeId is fixed to "", remarkCount to 0 and tag_time to
     * 0, and tags stays null.
     */
    public FileInfo(String result, String fsha, long ctime, String parent, long fsize, long fver,
                    String userid, String ftype, String fname, long mtime, String groupid, String fileid,
                    String user_nickname, String b64fname, String linkGroupId, boolean isCollaborative) {
        super(EMPTY_JSON);
        this.result = result;
        this.fsha = fsha;
        this.ctime = ctime;
        this.parent = parent;
        this.fsize = fsize;
        this.fver = fver;
        this.userid = userid;
        this.ftype = ftype;
        this.fname = fname;
        this.mtime = mtime;
        this.groupid = groupid;
        this.fileid = fileid;
        this.user_nickname = user_nickname;
        this.b64fname = b64fname;
        this.storeId = "";
        this.remarkCount = 0;
        this.linkGroupId = linkGroupId;
        this.isCollaborative = isCollaborative;
        this.tag_time = 0;
    }

    /**
     * fileInfoV3 is dereferenced without a check, so it must be non-null. result and b64fname
     * become "" and remarkCount 0. This is the only constructor that fills driveId, linkUrl and
     * userAcl.
     */
    public FileInfo(FileInfoV3 fileInfoV3) {
        super(EMPTY_JSON);
        this.result = "";
        this.fsha = fileInfoV3.fsha;
        this.ctime = fileInfoV3.ctime;
        this.parent = fileInfoV3.parentId;
        this.fsize = fileInfoV3.fsize;
        this.fver = fileInfoV3.fver;
        // Without a creator, both userid and user_nickname are "" rather than null.
        if (fileInfoV3.creator != null) {
            this.userid = fileInfoV3.creator.id + "";
            this.user_nickname = fileInfoV3.creator.name;
        } else {
            this.userid = "";
            this.user_nickname = "";
        }
        this.ftype = fileInfoV3.ftype;
        this.fname = fileInfoV3.fname;
        this.mtime = fileInfoV3.mtime;
        this.groupid = fileInfoV3.groupId;
        this.fileid = fileInfoV3.fileId;
        this.b64fname = "";
        this.storeId = fileInfoV3.storeId;
        this.remarkCount = 0;
        this.linkGroupId = fileInfoV3.linkGroupId;
        this.isCollaborative = false;
        this.driveId = fileInfoV3.driveId;
        // Reads the fileid field assigned above, so linkId equals the V3 file id; this line must
        // stay after that assignment.
        this.linkId = fileid;
        this.linkUrl = fileInfoV3.linkUrl;
        this.userAcl = fileInfoV3.userAcl;
    }

    /**
     * myDeviceFile must be non-null. Device files give no creator here, so userid and
     * user_nickname are "". The numeric parent, group and file ids become strings by
     * concatenation, and linkId, driveId, linkUrl, userAcl and tags stay null.
     */
    public FileInfo(MyDeviceFile myDeviceFile) {
        super(EMPTY_JSON);
        this.result = "";
        this.fsha = myDeviceFile.fsha;
        this.ctime = myDeviceFile.ctime;
        this.parent = myDeviceFile.parentid + "";
        this.fsize = myDeviceFile.fsize;
        this.fver = myDeviceFile.fver;
        this.userid = "";
        this.user_nickname = "";
        this.ftype = myDeviceFile.ftype;
        this.fname = myDeviceFile.fname;
        this.mtime = myDeviceFile.mtime;
        this.groupid = myDeviceFile.groupid + "";
        this.fileid = myDeviceFile.id + "";
        this.b64fname = "";
        this.storeId = myDeviceFile.storeid;
        this.remarkCount = 0;
        this.linkGroupId = "";
        this.isCollaborative = false;
    }

    /**
     * Sets every exposed field straight from its argument, with no checks or defaults.
     */
    public FileInfo(String result, String fsha, long ctime, String parent, long fsize, long fver,
                    String userid, String ftype, String fname, long mtime, String groupid, String fileid,
                    String user_nickname, String b64fname, String storeId,
                    int remarkCount, String linkGroupId, boolean isCollaborative, TagInfos tags, long tag_time) {
        super(EMPTY_JSON);
        this.result = result;
        this.fsha = fsha;
        this.ctime = ctime;
        this.parent = parent;
        this.fsize = fsize;
        this.fver = fver;
        this.userid = userid;
        this.ftype = ftype;
        this.fname = fname;
        this.mtime = mtime;
        this.groupid = groupid;
        this.fileid = fileid;
        this.user_nickname = user_nickname;
        this.b64fname = b64fname;
        this.storeId = storeId;
        this.remarkCount = remarkCount;
        this.linkGroupId = linkGroupId;
        this.isCollaborative = isCollaborative;
        this.tags = tags;
        this.tag_time = tag_time;
    }
}
