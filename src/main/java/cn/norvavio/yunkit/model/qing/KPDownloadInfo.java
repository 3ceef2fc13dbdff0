/*
 * Holds a single download URL and its SHA-1, parsed from a "fileinfo" object or, when that is
 * absent, from the top-level object. A second constructor builds it directly from the two strings.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KPDownloadInfo extends YunData {

    private static final long serialVersionUID = 8469658046612085344L;
    @Expose
    @SerializedName("sha1")
    public final String sha1;

    @Expose
    @SerializedName("url")
    public final String url;

    public KPDownloadInfo(JSONObject json) throws JSONException {
        super(json);

        JSONObject data = json.optJSONObject("fileinfo");
        if (data == null) {
            data = json;
        }

        // Both keys are required, so a response lacking either one throws JSONException.
        url = data.getString("url");
        sha1 = data.getString("sha1");
    }

    public static KPDownloadInfo fromJsonObject(JSONObject json) throws JSONException {
        return new KPDownloadInfo(json);
    }

    public KPDownloadInfo(String url, String sha1) {
        super(EMPTY_JSON);
        this.url = url;
        this.sha1 = sha1;
    }
}
