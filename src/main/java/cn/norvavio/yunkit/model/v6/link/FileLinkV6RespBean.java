/*
 * Parses a reply with a result string and a "link_info" object read as LinkInfoV6.
 */
package cn.norvavio.yunkit.model.v6.link;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileLinkV6RespBean extends YunData {
    @Expose
    @SerializedName("result")
    public String result;

    @Expose
    @SerializedName("link_info")
    public LinkInfoV6 linkInfoV6;

    public FileLinkV6RespBean(JSONObject json) throws JSONException {
        super(json);
        this.result = json.optString("result", null);
        // A missing or non-object link_info leaves linkInfoV6 null. A present object that lacks
        // any field LinkInfoV6 requires throws JSONException out of this constructor.
        this.linkInfoV6 = LinkInfoV6.fromJsonObject(json.optJSONObject("link_info"));
    }

    public static FileLinkV6RespBean fromJsonObject(JSONObject json) throws JSONException {
        if (json == null) return null;
        return new FileLinkV6RespBean(json);
    }
}
