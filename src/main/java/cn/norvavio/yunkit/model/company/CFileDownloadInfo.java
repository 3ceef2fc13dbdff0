/*
 * Holds a download link: the url, its expiration and optional content hashes. It is parsed from
 * JSON or built from values, and the factory returns null for null input.
 */
package cn.norvavio.yunkit.model.company;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CFileDownloadInfo extends YunData {

    @Expose
    @SerializedName(value = "url")
    public final String url;

    @Expose
    @SerializedName(value = "expiration")//过期时间
    public final String expiration;

    @Expose
    @SerializedName(value = "hashes")
    public final CHashes hashes;

    public CFileDownloadInfo(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        this.url = jsonObject.getString("url");
        // url and expiration are both required. Here expiration is kept as a string, whereas
        // CFilePreviewInfo stores its expiration as a long.
        this.expiration = jsonObject.getString("expiration");
        // hashes is null when the key is absent or not an object.
        this.hashes = CHashes.fromJsonObject(jsonObject.optJSONObject("hashes"));
    }

    public static CFileDownloadInfo fromJsonObject(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        return new CFileDownloadInfo(jsonObject);
    }

    public CFileDownloadInfo(String url, String expiration, CHashes hashes) {
        super(YunData.EMPTY_JSON);
        this.url = url;
        this.expiration = expiration;
        this.hashes = hashes;
    }
}
