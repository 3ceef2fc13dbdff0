package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Download address of a file in OSS.
 */
public class ALiOssDownloadInfo extends YunData {
    public final String url;
    public final String md5;

    public ALiOssDownloadInfo(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // Some answers wrap the fields in "fileinfo".
        JSONObject data = jsonObject.optJSONObject("fileinfo") != null ? jsonObject.optJSONObject("fileinfo") : jsonObject;
        this.url = data.getString("url");
        this.md5 = data.optString("md5");
    }

    public static ALiOssDownloadInfo fromJsonObject(JSONObject jsonObject) throws JSONException {
        return new ALiOssDownloadInfo(jsonObject);
    }
}
