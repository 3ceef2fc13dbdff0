/*
 * Wraps a task response as three public final strings read from a JSONObject at construction, with
 * fromJsonObject as the entry point that tolerates null.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskInfo extends YunData {
    @Expose
    @SerializedName("result")
    public final String result;
    @Expose
    @SerializedName("taskid")
    public final String taskid;
    @Expose
    @SerializedName("linkgroupid")
    public final String linkgroupid;

    public TaskInfo(JSONObject json) {
        super(json);
        // optString gives an empty string for a missing key and the text form of any other value,
        // so an absent key yields "" and a numeric taskid of 42 yields "42".
        this.result = json.optString("result");
        this.taskid = json.optString("taskid");
        this.linkgroupid = json.optString("linkgroupid");
    }

    public static TaskInfo fromJsonObject(JSONObject json) {
        // A null input returns null before the constructor runs, because the constructor
        // dereferences json.
        if (json == null) {
            return null;
        }
        return new TaskInfo(json);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TaskInfo{result='");
        builder.append(this.result);
        builder.append("', taskid='");
        builder.append(this.taskid);
        builder.append("', linkgroupid='");
        builder.append(this.linkgroupid);
        builder.append("'}");
        return builder.toString();
    }
}
