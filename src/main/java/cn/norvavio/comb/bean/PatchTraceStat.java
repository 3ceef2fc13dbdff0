/*
 * Record of one diff-config download outcome, sent as the "comb_diff_trace_exc" event. status
 * carries one of the TRACE_DIFF_* codes 0 to 5. getMessageByStatus prefers an explicit message and
 * otherwise maps the code to a fixed label. toMap flattens every field to strings for the report,
 * and toString prints the same fields.
 */
package cn.norvavio.comb.bean;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatchTraceStat {

    // 上报埋点事件名
    public static final String TRACE_EVENT_NAME = "comb_diff_trace_exc";

    // diff状态码,与下列常量一一对应
    public static final int TRACE_DIFF_START = 0;//开始请求diff配置
    public static final int TRACE_DIFF_FAIL = 1;//diff配置下载失败
    public static final int TRACE_DIFF_SUCC = 2;//diff配置下载成功
    public static final int TRACE_DIFF_FAIL_TRY_ALL_START = 3;//失败后,重试全量配置
    public static final int TRACE_DIFF_FAIL_TRY_ALL_FAIL = 4;//失败重试全量配置失败
    public static final int TRACE_DIFF_FAIL_TRY_ALL_SUCC = 5;//失败重试全量配置成功

    @Expose
    @SerializedName("client_ver")
    public String client_ver = "/api/v3".substring(5);//埋点服务统计用

    @Expose
    @SerializedName("project_id")
    public int project_id;
    @Expose
    @SerializedName("config_url")
    public String config_url;//全量配置下载地址
    @Expose
    @SerializedName("diff_url")
    public String diff_url;//增量配置下载地址
    @Expose
    @SerializedName("cur_config_ver")
    public int cur_config_ver;//本地配置版本
    @Expose
    @SerializedName("latest_config_ver")
    public int latest_config_ver;//远程最新配置版本

    // diff状态码,与上列常量一一对应
    @Expose
    @SerializedName("status")
    public int status;//diff使用状态
    @Expose
    @SerializedName("message")
    public String message;//diff状态码说明
    @Expose
    @SerializedName("diff_fail_status")
    public int diff_fail_status;//diff失败状态

    /**
     * An explicit message always wins. Otherwise, for example, status 3 gives
     * "diff_fail_try_all_start" and status 9 gives "".
     */
    public String getMessageByStatus() {
        if (message != null) {
            return message;
        }
        switch (status) {
            case TRACE_DIFF_START: {
                return "diff_start";
            }
            case TRACE_DIFF_FAIL: {
                return "diff_fail";
            }
            case TRACE_DIFF_SUCC: {
                return "diff_succ";
            }
            case TRACE_DIFF_FAIL_TRY_ALL_START: {
                return "diff_fail_try_all_start";
            }
            case TRACE_DIFF_FAIL_TRY_ALL_FAIL: {
                return "diff_fail_try_all_fail";
            }
            case TRACE_DIFF_FAIL_TRY_ALL_SUCC: {
                return "diff_fail_try_all_succ";
            }
        }

        return "";
    }

    /**
     * Ints become decimal strings. Null config_url or diff_url stay as null entries, which HashMap
     * allows. "message" comes from getMessageByStatus and so is never null.
     */
    public Map<String, String> toMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("client_ver", client_ver);
        map.put("project_id", project_id + "");
        map.put("config_url", config_url);
        map.put("diff_url", diff_url);
        map.put("cur_config_ver", cur_config_ver + "");
        map.put("latest_config_ver", latest_config_ver + "");
        map.put("status", status + "");
        map.put("message", getMessageByStatus());
        map.put("diff_fail_status", diff_fail_status + "");
        return map;
    }

    @Override
    public String toString() {
        // Prints the derived message rather than the raw field, matching toMap.
        return "PatchTraceStat{" +
                "client_ver='" + client_ver + '\'' +
                ", project_id=" + project_id +
                ", config_url='" + config_url + '\'' +
                ", diff_url='" + diff_url + '\'' +
                ", cur_config_ver=" + cur_config_ver +
                ", latest_config_ver=" + latest_config_ver +
                ", status=" + status +
                ", message='" + getMessageByStatus() + '\'' +
                ", diff_fail_status=" + diff_fail_status +
                '}';
    }
}
