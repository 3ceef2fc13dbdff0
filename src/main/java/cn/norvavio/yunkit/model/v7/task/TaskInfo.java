/*
 * Holds task progress counts (total, done, failed) and a status string.
 */
package cn.norvavio.yunkit.model.v7.task;

import cn.norvavio.yunkit.model.YunData;

public class TaskInfo extends YunData {
    public int total;
    public int done;
    public int failed;
    public String status;
}
