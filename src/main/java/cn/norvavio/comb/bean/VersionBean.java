package cn.norvavio.comb.bean;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * version and retType are serialized under different keys ("ver", "ret_type"). The keys, not the
 * field names, must match the payload.
 */
public class VersionBean {

    @Exported
    @SerializedKey("ver")
    public int version;

    @Exported
    @SerializedKey("ret_type")
    public int retType;

    @Exported
    @SerializedKey("md5")
    public String md5;

    @Exported
    @SerializedKey("url")
    public String url;

    @Exported
    @SerializedKey("diff_url")
    public String diff_url;

    @Exported
    @SerializedKey("diff_ver")
    public int diff_ver;

    @Exported
    @SerializedKey("diff_md5")
    public String diff_md5;

    @Exported
    @SerializedKey("versionRawStr")
    public String versionRawStr;

    @Exported
    @SerializedKey("projectID")
    public int projectID;

    @Exported
    @SerializedKey("projectMD5")
    public String projectMD5;

    @Exported
    @SerializedKey("projectVersion")
    public int projectVersion;

    @Exported
    @SerializedKey("projectFile")
    public String projectFile;

    @Override
    public String toString() {
        // Only version and md5 are printed, so the URLs and the raw version string stay out of log
        // output.
        return "version:" + version + " md5:" + md5;
    }
}
