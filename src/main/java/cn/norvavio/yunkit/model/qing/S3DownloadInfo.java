/*
 * Holds a download URL with optional md5 and sha1 values, built from values or from a JSON object
 * whose fields may sit at the top level or inside "fileinfo".
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class S3DownloadInfo extends YunData {

    private static final long serialVersionUID = 2848690811173021102L;

    @Expose
    @SerializedName("url")
    public final String url;
    @Expose
    @SerializedName("md5")
    public final String md5;
    @Expose
    @SerializedName("sha1")
    public final String sha1;

    public S3DownloadInfo(String url, String md5, String sha1) {
        super(EMPTY_JSON);
        this.url = url;
        this.md5 = md5;
        this.sha1 = sha1;
    }

    public static S3DownloadInfo fromJsonObject(JSONObject jsonObject) throws JSONException {
        return new S3DownloadInfo(jsonObject);
    }

    public S3DownloadInfo(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // 有的接口返回的Json格式数据中加了一层fileinfo，作兼容处理
        final JSONObject fileJsonObject = jsonObject.optJSONObject("fileinfo");
        final JSONObject dataJsonObject = fileJsonObject != null ? fileJsonObject : jsonObject;

        // Only "url" is required: getString throws when it is missing, while the two digests fall
        // back to empty strings. For example {"fileinfo":{"url":"u"}} gives url "u", md5 "" and
        // sha1 "".
        this.url = dataJsonObject.getString("url");
        this.md5 = dataJsonObject.optString("md5");
        this.sha1 = dataJsonObject.optString("sha1");
    }
}
