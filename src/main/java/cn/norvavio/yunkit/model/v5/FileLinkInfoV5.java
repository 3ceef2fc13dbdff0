/*
 * Holds a parsed response that pairs a file's details with two link records, its access control
 * and permission text, plus a result string. It can be built directly from values or from a
 * JSONObject. The JSON path hands each nested object to that type's own fromJsonObject factory.
 * Plain strings are read with optString, so an absent key leaves a string empty rather than null.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v3.FileInfoV3;
import cn.norvavio.yunkit.model.v3.UserAcl;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileLinkInfoV5 extends YunData {
    @Expose
    @SerializedName("fileinfo")
    public final FileInfoV3 fileInfo;
    @Expose
    @SerializedName("linkinfo")
    public final LinkInfoV5 linkInfo;
    @Expose
    @SerializedName("clink")
    public final LinkInfoV5 clink;
    @Expose
    @SerializedName("user_acl")
    public final UserAcl userAcl;
    @Expose
    @SerializedName("user_permission")
    public final String userPermission;
    @Expose
    @SerializedName("result")
    public final String result;

    public FileLinkInfoV5(FileInfoV3 fileInfo, LinkInfoV5 linkInfo, LinkInfoV5 clink, UserAcl userAcl,
                           String userPermission, String result) {
        this.fileInfo = fileInfo;
        this.linkInfo = linkInfo;
        this.clink = clink;
        this.userAcl = userAcl;
        this.userPermission = userPermission;
        this.result = result;
    }


    /**
     * Keys "linkinfo" and "clink" that are missing or not objects give null from optJSONObject,
     * and LinkInfoV5.fromJsonObject returns null for that, so both link fields may be null after
     * parsing.
     */
    public FileLinkInfoV5(JSONObject object) throws JSONException {
        super(object);
        fileInfo = FileInfoV3.fromJsonObject(object.optJSONObject("fileinfo"));
        linkInfo = LinkInfoV5.fromJsonObject(object.optJSONObject("linkinfo"));
        clink = LinkInfoV5.fromJsonObject(object.optJSONObject("clink"));
        userAcl = UserAcl.fromJsonObject(object.optJSONObject("user_acl"));
        userPermission = object.optString("user_permission");
        result = object.optString("result");

    }

    /**
     * Null-safe entry point: a null object yields null instead of reaching the constructor.
     */
    public static FileLinkInfoV5 fromJsonObject(JSONObject object) throws JSONException {
        if (object == null) {
            return null;
        }
        return new FileLinkInfoV5(object);
    }

    @Override
    public String toString() {
        return "FileLinkInfo{" +
                "fileInfo=" + fileInfo +
                ", linkInfo=" + linkInfo +
                ", clink=" + clink +
                ", userAcl=" + userAcl +
                ", userPermission='" + userPermission + '\'' +
                ", result='" + result + '\'' +
                '}';
    }
}
