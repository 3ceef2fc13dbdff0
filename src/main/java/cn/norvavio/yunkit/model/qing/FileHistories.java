/*
 * Parses the "histories" array of a response into a list of file history entries.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileHistories extends YunData {

    @SerializedName("histories")
    @Expose
    public List<FileHistoryInfo> historyInfoList;

    public FileHistories(JSONObject object) {
        super(object);
        historyInfoList = new ArrayList<FileHistoryInfo>();
        JSONArray array = object.optJSONArray("histories");
        // A missing array leaves the list empty rather than null.
        if (array == null) {
            return;
        }
        int length = array.length();
        for (int i = 0; i < length; i++) {
            // An element that fails to parse, such as a non-object, is dropped silently, so the
            // list can be shorter than the array.
            try {
                historyInfoList.add(FileHistoryInfo.fromJsonObject(array.getJSONObject(i)));
            } catch (JSONException ignore) {
            }
        }
    }
}
