/*
 * Gson-mapped list of window entries, each with status fields and ids plus a nested list of string
 * key/type/value triples.
 */
package cn.norvavio.yunkit.model.plus;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OpsPolicies {
    @SerializedName("windows")
    public List<WindowsDTO> windows;

    public static class WindowsDTO {
        /**
         * Boxed Integer, so a missing code or id stays null rather than becoming 0.
         */
        @SerializedName("code")
        public Integer code;
        @SerializedName("data")
        public List<DataDTO> data;
        @SerializedName("msg")
        public String msg;
        @SerializedName("policy_id")
        public Integer policyId;
        @SerializedName("task_id")
        public Integer taskId;
        @SerializedName("task_name")
        public String taskName;
        @SerializedName("window_key")
        public String windowKey;

        public static class DataDTO {
            @SerializedName("key")
            public String key;
            @SerializedName("type")
            public String type;
            @SerializedName("value")
            public String value;
        }
    }
}
