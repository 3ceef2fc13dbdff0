/*
 * Holds the reply to a batch copy request: the result string, the background task id and the ids
 * of the files involved.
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

public class FilesBatchCopy extends YunData {
  @Expose
  @SerializedName("result")
  public final String result; // 查询获取到的result结果
  @Expose
  @SerializedName("taskId")
  public final String taskId; // 后台处理的任务ID
  @Expose
  @SerializedName("fileIds")
  public final List<String> fileIds; // 文件ID列表

  public FilesBatchCopy(JSONObject json) throws JSONException {
    super(json);
    result = json.getString("result");
    // Read from the lowercase key taskid; a missing key gives an empty string.
    taskId = json.optString("taskid");

    fileIds = new ArrayList<>();

    // Each numeric element becomes its decimal string, so 1024 gives "1024". A non-numeric element
    // throws JSONException, and a missing array leaves the list empty.
    final JSONArray array = json.optJSONArray("fileids");
    if (array != null) {
      for (int i = 0; i < array.length(); i++) {
        fileIds.add(Long.toString(array.getLong(i)));
      }
    }
  }

  public static FilesBatchCopy fromJsonObject(JSONObject json) throws JSONException {
    return new FilesBatchCopy(json);
  }

  /**
   * Keeps the given list reference as is, so later changes to that list show through fileIds.
   */
  public FilesBatchCopy(String result, String taskId, List<String> fileIds) {
    this.result = result;
    this.taskId = taskId;
    this.fileIds = fileIds;
  }
}
