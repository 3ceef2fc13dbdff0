package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Download address of a file in KS3; staticUrl is the address without signature, when given.
 */
public class KS3DownloadInfo extends YunData {
    public final String url;
    public final String staticUrl;
    public final String sha1;

    public KS3DownloadInfo(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // Some answers wrap the fields in "fileinfo".
        JSONObject data = jsonObject.optJSONObject("fileinfo") != null ? jsonObject.optJSONObject("fileinfo") : jsonObject;
        this.url = data.getString("url");
        this.staticUrl = data.optString("static_url");
        this.sha1 = data.optString("sha1");
    }

    public static KS3DownloadInfo fromJsonObject(JSONObject jsonObject) throws JSONException {
        return new KS3DownloadInfo(jsonObject);
    }
}
