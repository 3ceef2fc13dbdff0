/*
 * Parses a batch of file-to-tags results. Each element of the tag_files array becomes a FileTag
 * holding a file id and its TagInfos, in array order.
 */
package cn.norvavio.yunkit.model.v3.drivertag;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.qing.TagInfos;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BatchFileTag extends YunData {

    @Expose
    @SerializedName("fileTags")
    public List<FileTag> fileTags;

    /**
     * fileTags stays null when tag_files is absent, not an array or empty, so callers test for
     * null rather than for an empty list.
     */
    public BatchFileTag(JSONObject jsonObject) throws JSONException {
        JSONArray array = jsonObject.optJSONArray("tag_files");
        if (array == null || array.length() <= 0) {
            return;
        }
        fileTags = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            FileTag fileTag = new FileTag(array.getJSONObject(i));
            fileTags.add(fileTag);
        }
    }


    /**
     * Static nested, so a FileTag can be created without an enclosing BatchFileTag.
     */
    public static class FileTag extends YunData{
        @Expose
        @SerializedName("fileid")
        public long fileid;
        @Expose
        @SerializedName("tags")
        public TagInfos tags;

        /**
         * Reads are strict here: a missing fileid or tags key throws JSONException, and that fails
         * the whole batch.
         */
        public FileTag(JSONObject jsonObject) throws JSONException {
            fileid = jsonObject.getLong("fileid");
            tags = TagInfos.fromJSONArray(jsonObject.getJSONArray("tags"));
        }
    }
}
