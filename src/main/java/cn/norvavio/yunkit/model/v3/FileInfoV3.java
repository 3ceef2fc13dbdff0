/*
 * Models a file or folder entry in v3 form and gives file data from three sources one common
 * shape. The JSON constructor parses an org.json response field by field, filling missing
 * primitives with zero or false and missing strings with empty text. The two conversion
 * constructors map a qing FileInfo or a v7 FileInfoV7, setting fields those sources lack to
 * placeholders such as -1, empty strings or null. Nested creator, modifier and ACL objects are
 * delegated to their own fromJsonObject factories, and the permission set is decoded through a
 * JsonConverterBuilder.
 */
package cn.norvavio.yunkit.model.v3;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.qing.FileInfo;
import cn.norvavio.yunkit.model.v7.base.HashBean;
import cn.norvavio.yunkit.model.v7.file.FileInfoV7;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import unnamed.JsonConverterBuilder;
import com.google.gson.annotations.SerializedName;

public class FileInfoV3 extends YunData {

    private static final long serialVersionUID = -4795424468571075784L;
    @SerializedName("fileid")
    @Expose
    public final String fileId;

    @SerializedName("groupid")
    @Expose
    public final String groupId;

    @SerializedName("parentid")
    @Expose
    public final String parentId;

    @SerializedName("fname")
    @Expose
    public final String fname;

    @SerializedName("fsize")
    @Expose
    public final long fsize;

    @SerializedName("ftype")
    @Expose
    public final String ftype;

    @SerializedName("ctime")
    @Expose
    public final long ctime;

    @SerializedName("mtime")
    @Expose
    public final long mtime;

    @SerializedName("issecure")
    @Expose
    public Boolean isSecureFile;

    @SerializedName("store")
    @Expose
    public final int store;

    @SerializedName("fver")
    @Expose
    public final int fver;

    @SerializedName("fsha")
    @Expose
    public final String fsha;

    @SerializedName("storeid")
    @Expose
    public final String storeId;

    @SerializedName("deleted")
    @Expose
    public final boolean deleted;

    @SerializedName("secure_guid")
    @Expose
    public final String secureGuid;

    @SerializedName("member_count")
    @Expose
    public final int memberCount;

    @SerializedName("linkgroupid")
    @Expose
    public final String linkGroupId;

    @SerializedName("path")
    @Expose
    public final String path;

    @SerializedName("new_path")
    @Expose
    public final String new_path;
    /**
     * name and linkId are set only by the FileInfoV7 constructor; the JSON and FileInfo
     * constructors leave both null.
     */
    public String name;
    public String linkId;
    @SerializedName("drive_id")
    @Expose
    public String driveId;

    @SerializedName("creator")
    @Expose
    public final FileCreatorInfo creator;

    @SerializedName("modifier")
    @Expose
    public final FileCreatorInfo modifier;

    @SerializedName("user_acl")
    @Expose
    public final UserAcl userAcl;

    @SerializedName("folder_acl")
    @Expose
    public final FolderAcl folderAcl;

    @SerializedName("thumbnail_url")
    @Expose
    public final String thumbnailUrl;

    @SerializedName("link_url")
    @Expose
    public String linkUrl;
    @SerializedName("file_perms_acl")
    @Expose
    public FilePermsAcl filePermsAcl;
    @SerializedName("admin_file_perm")
    @Expose
    public final boolean adminFilePerm;

    public FileInfoV3(JSONObject json) throws JSONException {
        super(json);
        // Read from the key "id", while the Gson annotation maps this field to "fileid", so
        // parsing and serialising use different keys.
        this.fileId = json.optString("id");
        this.groupId = json.optString("groupid");
        this.parentId = json.optString("parentid");
        this.fname = json.optString("fname");
        this.fsize = json.optLong("fsize");
        this.ftype = json.optString("ftype");
        this.ctime = json.optLong("ctime");
        this.mtime = json.optLong("mtime");
        // getBoolean throws when issecure is missing or not a boolean, and the catch turns that
        // into null. This nullable Boolean can therefore tell an absent flag apart from false.
        try {
            this.isSecureFile = json.getBoolean("issecure");
        } catch (Exception e) {
            this.isSecureFile = null;
        }
        this.store = json.optInt("store");
        this.fver = json.optInt("fver");
        this.fsha = json.optString("fsha");
        this.storeId = json.optString("storeid");
        this.deleted = json.optBoolean("deleted");
        this.secureGuid = json.optString("secure_guid");
        this.memberCount = json.optInt("member_count");
        this.linkGroupId = json.optString("linkgroupid");
        this.path = json.optString("path");
        this.new_path = json.optString("new_path");
        // Each nested object is parsed only when present. An absent or non-object value leaves the
        // field null.
        JSONObject creator = json.optJSONObject("creator");
        if (creator != null) {
            this.creator = FileCreatorInfo.fromJsonObject(creator);
        } else {
            this.creator = null;
        }
        JSONObject modifier = json.optJSONObject("modifier");
        if (modifier != null) {
            this.modifier = FileCreatorInfo.fromJsonObject(modifier);
        } else {
            this.modifier = null;
        }
        JSONObject userAcl = json.optJSONObject("user_acl");
        if (userAcl != null) {
            this.userAcl = UserAcl.fromJsonObject(userAcl);
        } else {
            this.userAcl = null;
        }
        JSONObject folderAcl = json.optJSONObject("folder_acl");
        if (folderAcl != null) {
            this.folderAcl = FolderAcl.fromJsonObject(folderAcl);
        } else {
            this.folderAcl = null;
        }
        // These three use optString, so a missing key gives an empty string. The FileInfo
        // constructor, by contrast, leaves all three null.
        this.thumbnailUrl = json.optString("thumbnail_url");
        this.driveId = json.optString("drive_id");
        this.linkUrl = json.optString("link_url");
        try {
            JsonConverterBuilder builder = new JsonConverterBuilder();
            builder.configure();
            // Without a file_perms_acl object, optJSONObject returns null and the toString call
            // throws a NullPointerException. The catch below depends on that path.
            filePermsAcl = builder.build().fromJson(json.optJSONObject("file_perms_acl").toString(), FilePermsAcl.class);
        } catch (Exception e) {
            // missing or malformed permissions leave filePermsAcl unset
        }
        // A missing admin_file_perm reads as false.
        adminFilePerm = json.optBoolean("admin_file_perm");
    }

    /**
     * Null-safe entry point: null input returns null instead of reaching the constructor.
     */
    public static FileInfoV3 fromJsonObject(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        return new FileInfoV3(json);
    }

    /**
     * Leaves out driveId, name, linkId, linkUrl, filePermsAcl and adminFilePerm.
     */
    @Override
    public String toString() {
        return "FileInfoV3{" +
                "fileId='" + fileId + '\'' +
                ", groupId='" + groupId + '\'' +
                ", parentId='" + parentId + '\'' +
                ", fname='" + fname + '\'' +
                ", fsize=" + fsize +
                ", ftype='" + ftype + '\'' +
                ", ctime=" + ctime +
                ", mtime=" + mtime +
                ", isSecureFile=" + isSecureFile +
                ", store=" + store +
                ", fver=" + fver +
                ", fsha='" + fsha + '\'' +
                ", storeId='" + storeId + '\'' +
                ", deleted=" + deleted +
                ", secureGuid='" + secureGuid + '\'' +
                ", memberCount=" + memberCount +
                ", linkGroupId='" + linkGroupId + '\'' +
                ", path='" + path + '\'' +
                ", new_path='" + new_path + '\'' +
                ", creator=" + creator +
                ", modifier=" + modifier +
                ", userAcl=" + userAcl +
                ", folderAcl=" + folderAcl +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                '}';
    }

    /**
     * Converts a qing FileInfo. isSecureFile is never assigned here, so it stays null, and driveId
     * and linkUrl also stay null.
     */
    public FileInfoV3(FileInfo info) {
        this.fileId = info.fileid;
        this.groupId = info.groupid;
        this.parentId = info.parent;
        this.fname = info.fname;
        this.fsize = info.fsize;
        this.ftype = info.ftype;
        this.ctime = info.ctime;
        this.mtime = info.mtime;
        // store and memberCount get -1 here, unlike the 0 that a missing key gives in the JSON
        // constructor.
        this.store = -1;
        this.fver = (int) info.fver;
        this.fsha = info.fsha;
        this.storeId = info.storeId;
        this.deleted = false;
        this.secureGuid = "";
        this.memberCount = -1;
        this.linkGroupId = info.linkGroupId;
        this.path = "";
        this.new_path = "";
        this.creator = null;
        this.modifier = null;
        this.userAcl = null;
        this.folderAcl = null;
        this.thumbnailUrl = null;
        this.filePermsAcl = null;
        this.adminFilePerm = false;
    }


    /**
     * Converts a v7 entry. Its hash and user ACL are mapped, and fields that v7 lacks get the same
     * placeholders as the FileInfo conversion.
     */
    public FileInfoV3(FileInfoV7 info, String requestGroupId) {
        // "0" stands for the root folder, whose files are grouped under their parent
        String groupId = "0".equals(requestGroupId) ? info.parentId : requestGroupId;
        this.fileId = info.id;
        this.groupId = groupId;
        this.parentId = info.parentId;
        this.driveId = info.driveId;
        this.name = info.name;
        this.linkId = info.linkId;
        this.linkUrl = info.linkUrl;

        // fname and name both take the v7 name, so code reading either field sees the same value.
        this.fname = info.name;
        this.fsize = info.size;
        this.ftype = info.type;
        this.ctime = info.ctime;
        this.mtime = info.mtime;
        this.store = -1;
        this.fver = info.version;

        HashBean hashBean = info.hash;
        // A null hash becomes an empty fsha rather than null.
        this.fsha = hashBean == null ? "" : hashBean.sum;
        this.storeId = null;
        this.deleted = false;
        this.secureGuid = "";
        this.memberCount = -1;
        // linkGroupId is filled from the v7 linkId, the same value already stored in linkId.
        this.linkGroupId = info.linkId;
        this.path = "";
        this.new_path = "";
        this.creator = null;
        this.modifier = null;
        // The user ACL is the only ACL this conversion keeps; folderAcl and filePermsAcl stay
        // null.
        this.userAcl = info.getUserAclObject();
        this.folderAcl = null;
        this.thumbnailUrl = null;
        this.filePermsAcl = null;
        this.adminFilePerm = false;
    }

    /**
     * Passes the entry's own parentId as the request group, so groupId always ends up equal to
     * parentId, whichever branch the check takes.
     */
    public FileInfoV3(FileInfoV7 info) {
        this(info, info.parentId);
    }
}
