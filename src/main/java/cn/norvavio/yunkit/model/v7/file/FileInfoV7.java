/*
 * Holds one file's metadata, mapped by Gson from snake_case keys, along with nested creator,
 * modifier, permission, hash, drive and link objects. getUserAclObject converts the boolean
 * PermissionBean into a UserAcl. It writes each flag as 1 or 0 into a fresh JSONObject and parses
 * that object with UserAcl.fromJsonObject.
 */
package cn.norvavio.yunkit.model.v7.file;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v3.UserAcl;
import cn.norvavio.yunkit.model.v7.base.CreatedBean;
import cn.norvavio.yunkit.model.v7.base.DriveBean;
import cn.norvavio.yunkit.model.v7.base.ExtAttrsBean;
import cn.norvavio.yunkit.model.v7.base.HashBean;
import cn.norvavio.yunkit.model.v7.base.LinkBean;
import cn.norvavio.yunkit.model.v7.base.PermissionBean;

import java.util.List;

import org.json.JSONObject;

import com.google.gson.annotations.SerializedName;

public class FileInfoV7 extends YunData {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("parent_id")
    public String parentId;

    @SerializedName("type")
    public String type;

    @SerializedName("status")
    public String status;

    @SerializedName("size")
    public long size;

    @SerializedName("ctime")
    public long ctime;

    @SerializedName("mtime")
    public long mtime;

    @SerializedName("created_by")
    public CreatedBean createdBy;

    @SerializedName("modified_by")
    public CreatedBean modifiedBy;

    @SerializedName("shared")
    public boolean shared;

    /**
     * Boxed Integer, so an absent "version" stays null rather than 0, unlike the primitive size,
     * ctime and mtime.
     */
    @SerializedName("version")
    public Integer version;

    @SerializedName("permission")
    public PermissionBean permission;

    @SerializedName("hash")
    public HashBean hash;

    @SerializedName("ext_attrs")
    public List<ExtAttrsBean> extAttrs;

    @SerializedName("link_id")
    public String linkId;

    @SerializedName("link_url")
    public String linkUrl;

    @SerializedName(value = "drive_id")
    public String driveId;

    @SerializedName(value = "file_id")
    public String fileId;

    @SerializedName(value = "drive")
    public DriveBean drive;

    @SerializedName(value = "link")
    public LinkBean link;

    /**
     * Returns null both when permission is null and when building or parsing fails, so a null
     * result does not tell the two cases apart.
     */
    public UserAcl getUserAclObject() {
        try {
            if (permission == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // Most keys match the PermissionBean field names, but permCtl is written as
            // "manage_perm" and preview as "read". For example, preview true and permCtl false
            // give "read":1 and "manage_perm":0.
            json.put("comment", permission.comment ? 1 : 0);
            json.put("copy", permission.copy ? 1 : 0);
            json.put("delete", permission.delete ? 1 : 0);
            json.put("download", permission.download ? 1 : 0);
            json.put("history", permission.history ? 1 : 0);
            json.put("manage_perm", permission.permCtl ? 1 : 0);
            json.put("move", permission.move ? 1 : 0);
            json.put("new_empty", permission.newEmpty ? 1 : 0);
            json.put("read", permission.preview ? 1 : 0);
            json.put("rename", permission.rename ? 1 : 0);
            json.put("saveas", permission.saveas ? 1 : 0);
            json.put("secret", permission.secret ? 1 : 0);
            json.put("share", permission.share ? 1 : 0);
            json.put("update", permission.update ? 1 : 0);
            json.put("upload", permission.upload ? 1 : 0);
            return UserAcl.fromJsonObject(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
