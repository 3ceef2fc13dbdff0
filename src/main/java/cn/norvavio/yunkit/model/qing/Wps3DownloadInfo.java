package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Download address of a file in the wps3 store.
 */
public class Wps3DownloadInfo extends YunData {
    public final String url;
    public final String sha1;

    public Wps3DownloadInfo(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // Some answers wrap the fields in "fileinfo".
        JSONObject data = jsonObject.optJSONObject("fileinfo") != null ? jsonObject.optJSONObject("fileinfo") : jsonObject;
        this.url = data.getString("url");
        this.sha1 = data.optString("sha1");
    }

    public static Wps3DownloadInfo fromJsonObject(JSONObject jsonObject) throws JSONException {
        return new Wps3DownloadInfo(jsonObject);
    }
}
