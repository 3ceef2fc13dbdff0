/*
 * Assembles one share entry from three scalar share fields plus the creator, group, link and file
 * parts, each parsed by that part's own fromJsonObject. ShareLinksInfo builds one of these for
 * each item of its share array.
 */
package cn.norvavio.yunkit.model.v5.share;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShareLinkInfo extends YunData {


    private static final long serialVersionUID = 6831830023696012485L;

    public ShareLinkInfo(JSONObject data) {
        super(data);
        this.share_type = data.optString("share_type");
        this.share_name = data.optString("share_name");
        this.share_ctime = data.optLong("share_ctime");
        // optJSONObject returns null when a key is missing or is not an object, and each factory
        // passes that null through, so any of the four nested fields may be null and callers must
        // check before dereferencing.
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

    public ShareLinkInfo() {
    }

    @SerializedName("share_type")
    @Expose
    public String share_type;

    @SerializedName("share_name")
    @Expose
    public String share_name;

    @SerializedName("share_ctime")
    @Expose
    public long share_ctime;

    @SerializedName("share_creator")
    @Expose
    public ShareCreator share_creator;

    @SerializedName("group")
    @Expose
    public ShareGroup group;

    @SerializedName("link")
    @Expose
    public ShareLink link;

    @SerializedName("file")
    @Expose
    public ShareFile file;
}
