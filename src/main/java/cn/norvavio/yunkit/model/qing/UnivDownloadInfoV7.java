/*
 * Extends UnivDownloadInfo with a list of file hashes that Gson fills from the "hashes" key; both
 * constructors pass their arguments straight to the parent, so neither sets the list itself.
 */
package cn.norvavio.yunkit.model.qing;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UnivDownloadInfoV7 extends UnivDownloadInfo {
    @Expose
    @SerializedName("hashes")
    public List<FileHash> hashes;

    public UnivDownloadInfoV7(String downloadMethod, JSONObject jsonObject) {
        super(downloadMethod, jsonObject);
    }

    public UnivDownloadInfoV7(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
    }

    /**
     * One hash entry: a type string and its sum string, each filled by Gson from the key of the
     * same name.
     */
    public static class FileHash {
        @Expose
        @SerializedName("type")
        public String type;

        @Expose
        @SerializedName("sum")
        public String sum;
    }
}
