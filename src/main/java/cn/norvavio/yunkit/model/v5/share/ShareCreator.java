/*
 * Wraps the share creator part of a share link response. The JSON constructor fills each field
 * with optString, so missing keys become empty strings, while the no-argument constructor leaves
 * the fields null for code that fills them itself.
 */
package cn.norvavio.yunkit.model.v5.share;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShareCreator extends YunData {

    public ShareCreator(JSONObject data) {
        super(data);
        this.id = data.optString("id");
        this.name = data.optString("name");
        this.avatar = data.optString("avatar");
        this.corpid = data.optString("corpid");
    }

    /**
     * Null in, null out, so ShareLinkInfo can pass an absent share_creator object straight
     * through.
     */
    public static ShareCreator fromJsonObject(JSONObject data) {
        if (data == null) {
            return null;
        }
        return new ShareCreator(data);
    }

    public ShareCreator() {
    }

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("avatar")
    @Expose
    public String avatar;

    @SerializedName("corpid")
    @Expose
    public String corpid;
}
