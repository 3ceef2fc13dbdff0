/*
 * Parses one page of files together with its paging cursor. next_offset and next_filter are kept
 * as text, and the files array becomes a list of FileInfoV3. As in QuickFilesInfo, the list starts
 * empty, so a missing array yields an empty list, while a non-object element throws JSONException.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v3.FileInfoV3;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpecialFilesInfo extends YunData {
    @Expose
    @SerializedName("next_offset")
    public final String nextOffset;

    @Expose
    @SerializedName("next_filter")
    public final String nextFilter;

    @Expose
    @SerializedName("files")
    public final List<FileInfoV3> files;

    public SpecialFilesInfo(final JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        nextFilter = jsonObject.optString("next_filter");
        nextOffset = jsonObject.optString("next_offset");

        files = new ArrayList<>();
        final JSONArray jsonFiles = jsonObject.optJSONArray("files");
        if (jsonFiles != null) {
            for (int i = 0; i < jsonFiles.length(); ++i) {
                files.add(FileInfoV3.fromJsonObject(jsonFiles.getJSONObject(i)));
            }
        }
    }

    public static SpecialFilesInfo fromJsonObject(final JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        return new SpecialFilesInfo(jsonObject);
    }

    /**
     * Converts the text offset to a number. For example, 120 parses to 120. Null, missing or
     * non-numeric text such as abc, and values past the long range such as 99999999999999999999,
     * all fall into the catch and give 0, so 0 can mean either the start or an unreadable offset.
     */
    public long getNextOffset() {
        long nextOff;
        try {
            nextOff = Long.parseLong(nextOffset);
        } catch (Exception e) {
            nextOff = 0;
        }

        return nextOff;
    }

    /**
     * Value constructor: the argument order is filter first, then offset, and the list is stored
     * by reference.
     */
    public SpecialFilesInfo(String nextFilter, String nextOffset, List<FileInfoV3> files) {
        this.nextFilter = nextFilter;
        this.nextOffset = nextOffset;
        this.files = files;
    }
}
