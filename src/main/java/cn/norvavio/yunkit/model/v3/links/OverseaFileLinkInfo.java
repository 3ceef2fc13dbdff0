/*
 * Holds a share-link record read from JSON by annotation-driven field mapping rather than by
 * hand-written parsing. fromJsonObject turns the given JSONObject back into text and passes it to
 * a converter from JsonConverterBuilder, which fills the @SerializedName-mapped fields, including
 * the nested FileLinkInfo.
 */
package cn.norvavio.yunkit.model.v3.links;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import unnamed.JsonConverterBuilder;
import com.google.gson.annotations.SerializedName;

public class OverseaFileLinkInfo {
    @Expose
    @SerializedName("cms_url")
    public String cmsUrl;

    @Expose
    @SerializedName("share_code")
    public String shareCode;

    @Expose
    @SerializedName("access_mode")
    public String accessMode;

    @Expose
    @SerializedName("download_perm")
    public String download_perm;

    @Expose
    @SerializedName("validity_term")
    public String validity_term;

    @Expose
    @SerializedName("ranges")
    public String ranges;

    @Expose
    @SerializedName("groupId")
    public String groupId;

    @Expose
    @SerializedName("fileidstr")
    public String fileidstr;

    @Expose
    @SerializedName("fileid")
    public String fileId;

    @Expose
    @SerializedName("share_link")
    public String shareLink;

    @Expose
    @SerializedName("fileLinkInfo")
    public FileLinkInfo fileLinkInfo;

    /**
     * Returns null for a null argument and also for any exception raised while building the
     * converter or parsing. Callers therefore cannot tell a conversion failure from absent input.
     */
    public static OverseaFileLinkInfo fromJsonObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        try {
            JsonConverterBuilder builder = new JsonConverterBuilder();
            // init() is called before create(), which is the order this builder is used in here.
            builder.init();
            return builder.create().fromJson(jsonObject.toString(), OverseaFileLinkInfo.class);
        } catch (Exception e) {
            return null;
        }
    }
}
