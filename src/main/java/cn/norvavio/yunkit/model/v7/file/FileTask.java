package cn.norvavio.yunkit.model.v7.file;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reads only the task_id string, mapped from the JSON key of the same name.
 */
public class FileTask extends YunData {
    @Expose
    @SerializedName("task_id")
    public String taskId;
}
