/*
 * Holds a download URL and a sha1, built from values or from JSON that may wrap them in
 * "fileinfo".
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TencentDownloadInfo extends YunData{
    private static final long serialVersionUID = 7586106915321428161L;

    @Expose
    @SerializedName("url")
    public final String url;
    @Expose
    @SerializedName("sha1")
    public final String sha1;

    /**
     * Value constructor; EMPTY_JSON goes to YunData because there is no source object.
     */
    public TencentDownloadInfo(String url, String sha1) {
        super(EMPTY_JSON);
        this.url = url;
        this.sha1 = sha1;
    }

    public static TencentDownloadInfo fromJsonObject(JSONObject jsonObject) throws JSONException {
        return new TencentDownloadInfo(jsonObject);
    }

    public TencentDownloadInfo(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // 有的接口返回的Json格式数据中加了一层fileinfo，作兼容处理
        final JSONObject fileJsonObject = jsonObject.optJSONObject("fileinfo");
        final JSONObject dataJsonObject = fileJsonObject != null ? fileJsonObject : jsonObject;

        // Both keys use optString, so unlike S3DownloadInfo a missing url gives an empty string
        // instead of a JSONException, and callers should check url before using it.
        this.url = dataJsonObject.optString("url");
        this.sha1 = dataJsonObject.optString("sha1");
    }
}
