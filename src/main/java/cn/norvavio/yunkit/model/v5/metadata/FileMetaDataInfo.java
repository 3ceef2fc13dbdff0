/*
 * Top-level Gson model of a v5 file-metadata response: each JSON key maps to one class from this
 * package (file and user ACLs, file details, storage zone, folder ACL, group, link) plus a plain
 * result string. Gson writes the private fields by reflection, so a key absent from the response
 * leaves the matching getter returning null.
 */
package cn.norvavio.yunkit.model.v5.metadata;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileMetaDataInfo extends YunData {

    @SerializedName("file_acl")
    @Expose
    private MetaFileAcl mFileAcl;

    @SerializedName("fileinfo")
    @Expose
    private MetaFileInfo mFileInfo;

    @SerializedName("file_zone")
    @Expose
    private MetaFileZone mFileZone;

    @SerializedName("folderinfo")
    @Expose
    private MetaFolderInfo mFolderInfo;

    @SerializedName("groupinfo")
    @Expose
    private MetaGroupInfo mGroupInfo;

    @SerializedName("linkinfo")
    @Expose
    private MetaLinkInfo mLinkInfo;

    @SerializedName("result")
    @Expose
    private String mResult;

    @SerializedName("user_acl")
    @Expose
    private MetaUserAcl mUserAcl;

    /**
     * Getters hand back the stored objects themselves, not copies, so changing a returned object
     * changes this one.
     */
    public MetaFileAcl getFileAcl() {
        return mFileAcl;
    }

    public MetaFileInfo getFileInfo() {
        return mFileInfo;
    }

    public MetaFileZone getFileZone() {
        return mFileZone;
    }

    public MetaFolderInfo getFolderInfo() {
        return mFolderInfo;
    }

    public MetaGroupInfo getGroupInfo() {
        return mGroupInfo;
    }

    public MetaLinkInfo getLinkInfo() {
        return mLinkInfo;
    }

    public String getResult() {
        return mResult;
    }

    public MetaUserAcl getUserAcl() {
        return mUserAcl;
    }

    /**
     * Each setter replaces a whole section. Passing null drops it, and Gson by default leaves null
     * fields out when serializing, so that key disappears from the output.
     */
    public void setFileAcl(MetaFileAcl fileAcl) {
        mFileAcl = fileAcl;
    }

    public void setFileInfo(MetaFileInfo fileInfo) {
        mFileInfo = fileInfo;
    }

    public void setFileZone(MetaFileZone fileZone) {
        mFileZone = fileZone;
    }

    public void setFolderInfo(MetaFolderInfo folderInfo) {
        mFolderInfo = folderInfo;
    }

    public void setGroupInfo(MetaGroupInfo groupInfo) {
        mGroupInfo = groupInfo;
    }

    public void setLinkInfo(MetaLinkInfo linkInfo) {
        mLinkInfo = linkInfo;
    }

    public void setResult(String result) {
        mResult = result;
    }

    public void setUserAcl(MetaUserAcl userAcl) {
        mUserAcl = userAcl;
    }

}
