/*
 * Carries a download URL and its SHA-1 value, built directly or from a JSON object in which both
 * keys are required.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Qiniu download info, like
 * {
 * "url": '*',
 * "sha1": '*'
 * }
 */
public class QiNiuDownloadInfo extends YunData {


    @Expose
    @SerializedName("url")
    public final String url;

    @Expose
    @SerializedName("sha1")
    public final String sha1;

    private static final long serialVersionUID = -2924794280828609018L;

    /**
     * Unlike the sibling models, this constructor passes nothing to YunData, so the superclass
     * no-argument constructor runs.
     */
    public QiNiuDownloadInfo(String url, String sha1) {
        this.url = url;
        this.sha1 = sha1;
    }

    /**
     * Get QiNiuDownloadInfo from a JSON Object
     *
     * @param json
     * @return QiNiuDownloadInfo
     * @throws JSONException
     */
    public static QiNiuDownloadInfo fromJsonObject(JSONObject json) throws JSONException {
        // Both getString calls throw JSONException when a key is missing, so a partial reply
        // produces no object.
        String url = json.getString("url");
        String sha1 = json.getString("sha1");
        return new QiNiuDownloadInfo(url, sha1);
    }

}
