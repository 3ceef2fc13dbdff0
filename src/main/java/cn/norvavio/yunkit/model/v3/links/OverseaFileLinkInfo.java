package cn.norvavio.yunkit.model.v3.links;

import org.json.JSONObject;

import unnamed.Exported;
import unnamed.JsonConverterBuilder;
import unnamed.SerializedKey;

public class OverseaFileLinkInfo {
    @Exported
    @SerializedKey("cms_url")
    public String cmsUrl;

    @Exported
    @SerializedKey("share_code")
    public String shareCode;

    @Exported
    @SerializedKey("access_mode")
    public String accessMode;

    @Exported
    @SerializedKey("download_perm")
    public String download_perm;

    @Exported
    @SerializedKey("validity_term")
    public String validity_term;

    @Exported
    @SerializedKey("ranges")
    public String ranges;

    @Exported
    @SerializedKey("groupId")
    public String groupId;

    @Exported
    @SerializedKey("fileidstr")
    public String fileidstr;

    @Exported
    @SerializedKey("fileid")
    public String fileId;

    @Exported
    @SerializedKey("share_link")
    public String shareLink;

    @Exported
    @SerializedKey("fileLinkInfo")
    public FileLinkInfo fileLinkInfo;

    /**
     * Returns null for null input and also when conversion throws for any reason, so callers
     * cannot tell a missing object from a malformed one.
     */
    public static OverseaFileLinkInfo fromJsonObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        try {
            JsonConverterBuilder builder = new JsonConverterBuilder();
            builder.init();
            // The object is turned back into text and mapped onto the annotated fields by the
            // converter.
            return builder.create().fromJson(jsonObject.toString(), OverseaFileLinkInfo.class);
        } catch (Exception e) {
            return null;
        }
    }
}
