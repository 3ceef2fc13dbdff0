/*
 * Parses a reply carrying a result string and an optional "link_info" object, which is handed to
 * FileLinkInfoV6.
 */
package cn.norvavio.yunkit.model.v6.link;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileLinkInfoV6RespBean extends YunData {

    @Expose
    @SerializedName("result")
    public String result;

    @Expose
    @SerializedName("link_info")
    public FileLinkInfoV6 fileLinkInfoV6;

    public FileLinkInfoV6RespBean(JSONObject json) throws JSONException {
        super(json);
        // The null fallback keeps result null when the key is missing, unlike the "" that
        // one-argument optString gives, so callers can tell an absent result from an empty one.
        this.result = json.optString("result", null);
        // Stays null when "link_info" is absent or is not a JSON object.
        this.fileLinkInfoV6 = FileLinkInfoV6.fromJsonObject(json.optJSONObject("link_info"));
    }

    public static FileLinkInfoV6RespBean fromJsonObject(JSONObject json) throws JSONException {
        if (json == null) return null;
        return new FileLinkInfoV6RespBean(json);
    }
}
