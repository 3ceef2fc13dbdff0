/*
 * Gson model of the version response, with each field bound to its JSON key by @SerializedName;
 * toString prints only version and md5.
 */
package cn.norvavio.comb.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionBean {

    @Expose
    @SerializedName("ver")
    public int version;

    /**
     * retType is copied into ConfigBean by ProjectRequestManager.copyVersionInfo, and
     * dispatchConfigResponse branches on it, handling the values 0 to 3.
     */
    @Expose
    @SerializedName("ret_type")
    public int retType;

    @Expose
    @SerializedName("md5")
    public String md5;

    @Expose
    @SerializedName("url")
    public String url;

    @Expose
    @SerializedName("diff_url")
    public String diff_url;

    @Expose
    @SerializedName("diff_ver")
    public int diff_ver;

    @Expose
    @SerializedName("diff_md5")
    public String diff_md5;

    @Expose
    @SerializedName("versionRawStr")
    public String versionRawStr;

    @Expose
    @SerializedName("projectID")
    public int projectID;

    @Expose
    @SerializedName("projectMD5")
    public String projectMD5;

    @Expose
    @SerializedName("projectVersion")
    public int projectVersion;

    @Expose
    @SerializedName("projectFile")
    public String projectFile;

    @Override
    public String toString() {
        return "version:" + version + " md5:" + md5;
    }
}
