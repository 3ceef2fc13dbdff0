package cn.norvavio.yunkit.model.v7.file;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Holds only the task_id returned for an operation run as a task.
 */
public class FileTask extends YunData {
    @Exported
    @SerializedKey("task_id")
    public String taskId;
}
