/*
 * Describes one downloadable block: its byte size, its SHA-1 string and the URLs it can be fetched
 * from. fromJsonObject copies the "urls" array element by element into an ArrayList before
 * building the value with final fields.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KPDownloadBlockInfo extends YunData {
    private static final long serialVersionUID = -3896717630025743115L;

    @Expose
    @SerializedName("size")
    public final long size;

    @Expose
    @SerializedName("sha1")
    public final String sha1;

    @Expose
    @SerializedName("urls")
    public final ArrayList<String> urls;

    public KPDownloadBlockInfo(String sha1, long size, ArrayList<String> urls) {
        this.sha1 = sha1;
        this.size = size;
        this.urls = urls;
    }

    public static KPDownloadBlockInfo fromJsonObject(JSONObject json) throws JSONException {
        // "urls", "sha1" and "size" are all required; a missing key or a URL entry that is not a
        // string throws JSONException.
        JSONArray arr = json.getJSONArray("urls");
        ArrayList<String> urls = new ArrayList<String>(arr.length());
        for (int i = 0; i < arr.length(); i++) {
            urls.add(arr.getString(i));
        }

        return new KPDownloadBlockInfo(json.getString("sha1"),
                json.getLong("size"), urls);
    }
}
