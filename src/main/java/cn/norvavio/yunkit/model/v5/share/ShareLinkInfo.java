package cn.norvavio.yunkit.model.v5.share;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

public class ShareLinkInfo extends YunData {


    /**
     * If instances are stored with Java serialization, changing this value stops earlier stored
     * copies from loading.
     */
    private static final long serialVersionUID = 6831830023696012485L;

    public ShareLinkInfo(JSONObject data) {
        super(data);
        this.share_type = data.optString("share_type");
        this.share_name = data.optString("share_name");
        this.share_ctime = data.optLong("share_ctime");
        // Each nested object is null when its key is missing or not a JSON object, because the
        // fromJsonObject helpers return null for null input. Callers must check share_creator,
        // group, link and file for null.
        this.share_creator = ShareCreator.fromJsonObject(data.optJSONObject("share_creator"));
        this.group = ShareGroup.fromJsonObject(data.optJSONObject("group"));
        this.link = ShareLink.fromJsonObject(data.optJSONObject("link"));
        this.file = ShareFile.fromJsonObject(data.optJSONObject("file"));
    }

    public static ShareLinkInfo fromJsonObject(JSONObject data) {
        if (data == null) {
            return null;
        }
        return new ShareLinkInfo(data);
    }

    /**
     * Leaves the nested objects null as well.
     */
    public ShareLinkInfo() {
    }

    @SerializedKey("share_type")
    @Exported
    public String share_type;

    @SerializedKey("share_name")
    @Exported
    public String share_name;

    @SerializedKey("share_ctime")
    @Exported
    public long share_ctime;

    @SerializedKey("share_creator")
    @Exported
    public ShareCreator share_creator;

    @SerializedKey("group")
    @Exported
    public ShareGroup group;

    @SerializedKey("link")
    @Exported
    public ShareLink link;

    @SerializedKey("file")
    @Exported
    public ShareFile file;
}
