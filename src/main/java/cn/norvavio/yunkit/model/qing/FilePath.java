/*
 * Turns a server list of path segments into one backslash-separated path string, plus a lookup
 * from each path prefix to the file id of that prefix's last segment.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilePath extends YunData {
    private static final long serialVersionUID = -6236844660408821891L;
    @Expose
    @SerializedName("path")
    private final String path;      // 路径

    private Map<String, String> mPathAndFileidMap = new HashMap<>();

    public FilePath(JSONObject json) throws JSONException {
        super(json);

        // path must be an array of objects that each hold fname, or JSONException is thrown; a
        // missing fileid maps to "".
        JSONArray pathArray = json.getJSONArray("path");
        StringBuilder pathBuilder = new StringBuilder();
        String fileid = "";
        for (int i = 0, size = pathArray.length(); i < size; i++) {
            JSONObject itemObj = pathArray.getJSONObject(i);
            String fname = itemObj.getString("fname");
            fileid = itemObj.optString("fileid");
            pathBuilder.append(fname).append('\\');
            mPathAndFileidMap.put(pathBuilder.toString(), itemObj.optString("fileid"));
        }
        // Prefixes built inside the loop end with a backslash; only the full path loses it. For
        // segments A with id 1 and B with id 2, the loop yields A\ mapped to 1 and A\B\ mapped to
        // 2, and this step rekeys the last one to A\B. An empty array skips the block, leaving
        // path "" and avoiding deleteCharAt(-1).
        if (!mPathAndFileidMap.isEmpty()) {
            // 完整路径不带末尾的分隔符
            mPathAndFileidMap.remove(pathBuilder.toString());
            pathBuilder.deleteCharAt(pathBuilder.length() - 1);
            mPathAndFileidMap.put(pathBuilder.toString(), fileid);
        }
        this.path = pathBuilder.toString();
    }

    public static FilePath fromJsonObject(JSONObject json) throws JSONException {
        return new FilePath(json);
    }

    public String getFilePath() {
        return path;
    }

    /**
     * Returns null for unknown paths. Intermediate prefixes must be given with the trailing
     * backslash, the full path without it.
     */
    public String getFileidByFilePath(String filePath) {
        return mPathAndFileidMap.get(filePath);
    }
}
