package cn.norvavio.yunkit.model.qing;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

public class UnivDownloadInfoV7 extends UnivDownloadInfo {
    /**
     * Neither constructor assigns hashes, so it stays null until something else sets it.
     */
    @Exported
    @SerializedKey("hashes")
    public List<FileHash> hashes;

    public UnivDownloadInfoV7(String downloadMethod, JSONObject jsonObject) {
        super(downloadMethod, jsonObject);
    }

    public UnivDownloadInfoV7(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
    }

    /**
     * Both fields start null and have no parsing of their own here.
     */
    public static class FileHash {
        @Exported
        @SerializedKey("type")
        public String type;

        @Exported
        @SerializedKey("sum")
        public String sum;
    }
}
