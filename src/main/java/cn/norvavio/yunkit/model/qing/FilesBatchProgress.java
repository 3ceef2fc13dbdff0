/*
 * Holds a batch job progress report: a required result string, a progress number and done flag
 * that default to 0 and false, and the ids of the affected files.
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

public class FilesBatchProgress extends YunData {
  @Expose
  @SerializedName("result")
  public final String result; // 查询获取到的result结果
  @Expose
  @SerializedName("progress")
  public final int progress;
  @Expose
  @SerializedName("done")
  public final boolean done;
  @Expose
  @SerializedName("fileIds")
  public final List<String> fileIds;

  public FilesBatchProgress(JSONObject json) throws JSONException {
    super(json);
    result = json.getString("result");
    progress = json.optInt("progress");
    done = json.optBoolean("done");

    fileIds = new ArrayList<>();
    // Numeric ids are turned into decimal strings. A missing array leaves an empty list, and a
    // non-numeric element throws JSONException.
    final JSONArray array = json.optJSONArray("fileids");
    if (array != null) {
      for (int i = 0; i < array.length(); i++) {
        fileIds.add(Long.toString(array.getLong(i)));
      }
    }
  }

  public static FilesBatchProgress fromJsonObject(JSONObject json) throws JSONException {
    return new FilesBatchProgress(json);
  }

  /**
   * Builds a report with an empty, modifiable file id list.
   */
  public FilesBatchProgress(String result, int progress, boolean done) {
    this.result = result;
    this.progress = progress;
    this.done = done;
    fileIds = new ArrayList<>();
  }
}
