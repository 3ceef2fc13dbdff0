/*
 * Parses a file-detail response into its parts: a result string, file metadata, folder data, link
 * data, group data and the user's access list. Each nested object goes to its own type's parser
 * only when present, and otherwise the field stays null. Group data goes through GsonUtil instead
 * of an org.json factory, and isFolder checks the parsed file metadata.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v3.UserAcl;
import cn.norvavio.yunkit.model.v3.links.LinkInfo;
import cn.norvavio.yunkit.model.v5.metadata.FileInfoV5GroupInfo;
import cn.norvavio.yunkit.util.GsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileInfoV5 extends YunData {

    @SerializedName("result")
    @Expose
    public String result;

    @SerializedName("fileinfo")
    @Expose
    public FileInfoV5Bean fileinfo;

    @SerializedName("folderinfo")
    @Expose
    public FolderInfo folderinfo;

    @SerializedName("linkinfo")
    @Expose
    public LinkInfo linkinfo;

    @SerializedName("groupinfo")
    @Expose
    private FileInfoV5GroupInfo groupInfo;

    @SerializedName("user_acl")
    @Expose
    public UserAcl user_acl;

    public FileInfoV5(JSONObject json) throws JSONException {
        super(json);
        this.result = json.optString("result");

        JSONObject fileinfoJson = json.optJSONObject("fileinfo");
        this.fileinfo = fileinfoJson != null ? FileInfoV5Bean.fromJsonObject(fileinfoJson) : null;

        JSONObject folderInfoJson = json.optJSONObject("folderinfo");
        this.folderinfo = folderInfoJson != null ? FolderInfo.fromJson(folderInfoJson) : null;

        JSONObject linkinfoJson = json.optJSONObject("linkinfo");
        this.linkinfo = linkinfoJson != null ? LinkInfo.fromJsonObject(linkinfoJson) : null;

        // If "groupinfo" is absent, optJSONObject returns null and calling toString on it throws;
        // that exception, like any parse error here, is caught and groupInfo stays null.
        try {
            JSONObject groupInfoJson = json.optJSONObject("groupinfo");
            groupInfo = GsonUtil.getInstance().fromJson(groupInfoJson.toString(), FileInfoV5GroupInfo.class);
        } catch (Exception ignore) {

        }

        JSONObject aclJson = json.optJSONObject("user_acl");
        this.user_acl = aclJson != null ? UserAcl.fromJsonObject(aclJson) : null;
    }

    /**
     * Passes json straight to the constructor with no null check, so the argument must be
     * non-null.
     */
    public static FileInfoV5 fromJsonObject(JSONObject json) throws JSONException {
        return new FileInfoV5(json);
    }

    public FileInfoV5GroupInfo getGroupInfo() {
        return groupInfo;
    }

    public boolean isFolder() {
        // The comparison ignores case, so "Folder" or "FOLDER" also counts; it returns false when
        // no fileinfo was present.
        return fileinfo != null && "folder".equalsIgnoreCase(fileinfo.ftype);
    }
}
