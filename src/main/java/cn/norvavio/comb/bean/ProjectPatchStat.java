/*
 * Records one diff-patch attempt for the comb_diff_patch_exc event: expected and actual md5s and
 * algorithms, a status code from 0 to 7 and a patch error code, on top of the project, version and
 * URL fields inherited from PatchTraceStat. getMessageByStatus turns the status into text. toMap
 * flattens everything into string parameters for reporting, and toString gives the same fields for
 * logs.
 */
package cn.norvavio.comb.bean;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 补丁文件统计
 */
public class ProjectPatchStat extends PatchTraceStat {

    //事件名
    public static final String PATCH_EVENT_NAME = "comb_diff_patch_exc";

    //普通返回  ok
    public static final int STATUS_PATCH_SUCCESS = 0;

    //加载/so文件失败
    public static final int STATUS_LOAD_LIB_FAIL = 1;

    //diff算法不支持
    public static final int STATUS_ALGORITHM_FAIL = 2;

    //老文件校验失败
    public static final int STATUS_SRC_FILE_FAIL = 3;

    //补丁文件校验失败
    public static final int STATUS_PATCH_FILE_FAIL = 4;

    //合并文件出错
    public static final int STATUS_MERGE_PATCH_FAIL = 5;

    //生成文件后md5比较失败
    public static final int STATUS_CHECK_MD5_FAIL = 6;

    //其他异常
    public static final int STATUS_UNKNOWN_EXCEPTION = 7;

    // 当前拉取到的原始版本文件全量md5
    @SerializedName("old_all_md5")
    @Expose
    public String old_all_md5;

    //对比的diff版本md5
    @SerializedName("exp_diff_md5")
    @Expose
    public String exp_diff_md5;

    // 预期的版本全量md5
    @SerializedName("exp_all_md5")
    @Expose
    public String exp_all_md5;

    // 实际的结果的md5
    @SerializedName("act_all_md5")
    @Expose
    public String act_all_md5;

    // 预计需要采用算法
    @SerializedName("exp_algorithm")
    @Expose
    public int exp_algorithm;

    // 实际采用算法
    @SerializedName("act_algorithm")
    @Expose
    public int act_algorithm;

    // 补丁错误码
    @SerializedName("patch_code")
    @Expose
    public int patch_code;

    /**
     * An explicit message set on the record wins over the text derived from status.
     */
    @Override
    public String getMessageByStatus() {
        if (message != null) {
            return message;
        }

        switch (status) {
            case STATUS_PATCH_SUCCESS:
                return "ok";
            case STATUS_LOAD_LIB_FAIL:
                return "load patch lib fail";
            case STATUS_ALGORITHM_FAIL:
                return "diff algorithm not support";
            case STATUS_SRC_FILE_FAIL:
                return "check src file fail";
            case STATUS_PATCH_FILE_FAIL:
                return "check patch file fail";
            case STATUS_MERGE_PATCH_FAIL:
                // Only merge failures carry the patch error code, e.g. patch_code 12 yields "patch
                // fail code:12"; toMap has no separate patch_code entry, so this message is the
                // only place it reaches the map.
                return "patch fail code:" + patch_code;
            case STATUS_CHECK_MD5_FAIL:
                return "check md5 fail";
            case STATUS_UNKNOWN_EXCEPTION:
                return "unknown exception";
        }
        // Any status outside 0 to 7, for example 9, falls through to this generic text, so the
        // result is never null.
        return "unknown";
    }

    @Override
    public Map<String, String> toMap() {
        // Numbers become strings through + "", so a zero version is sent as "0".
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("client_ver", client_ver);
        paramsMap.put("project_id", project_id + "");
        paramsMap.put("config_url", config_url);
        paramsMap.put("diff_url", diff_url);
        // Only old_all_md5 and act_all_md5 are left out when null; the other string fields are put
        // even when null, which HashMap accepts.
        if (old_all_md5 != null) {
            paramsMap.put("old_all_md5", old_all_md5);
        }
        paramsMap.put("cur_config_ver", cur_config_ver + "");
        paramsMap.put("latest_config_ver", latest_config_ver + "");
        paramsMap.put("exp_diff_md5", exp_diff_md5);
        paramsMap.put("exp_all_md5", exp_all_md5);
        if (act_all_md5 != null) {
            paramsMap.put("act_all_md5", act_all_md5);
        }
        paramsMap.put("exp_algorithm", exp_algorithm + "");
        paramsMap.put("act_algorithm", act_algorithm + "");
        paramsMap.put("status", status + "");
        // The message entry comes from getMessageByStatus, so it always holds either the explicit
        // message or the status text.
        paramsMap.put("message", getMessageByStatus());
        return paramsMap;
    }

    @Override
    public String toString() {
        // Unlike toMap, this output always lists every md5 and patch_code, printing null for unset
        // strings.
        return "ProjectPatchStat{" +
                "client_ver='" + client_ver + '\'' +
                ", project_id=" + project_id +
                ", config_url='" + config_url + '\'' +
                ", diff_url='" + diff_url + '\'' +
                ", old_all_md5='" + old_all_md5 + '\'' +
                ", cur_config_ver='" + cur_config_ver + '\'' +
                ", latest_config_ver='" + latest_config_ver + '\'' +
                ", exp_diff_md5='" + exp_diff_md5 + '\'' +
                ", exp_all_md5='" + exp_all_md5 + '\'' +
                ", act_all_md5='" + act_all_md5 + '\'' +
                ", exp_algorithm='" + exp_algorithm + '\'' +
                ", act_algorithm='" + act_algorithm + '\'' +
                ", status=" + status +
                ", message='" + getMessageByStatus() + '\'' +
                ", patch_code=" + patch_code +
                '}';
    }
}
