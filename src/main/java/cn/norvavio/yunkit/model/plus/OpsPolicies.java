package cn.norvavio.yunkit.model.plus;

import java.util.List;

import unnamed.SerializedKey;

public class OpsPolicies {
    @SerializedKey("windows")
    public List<WindowsDTO> windows;

    public static class WindowsDTO {
        @SerializedKey("code")
        public Integer code;
        @SerializedKey("data")
        public List<DataDTO> data;
        @SerializedKey("msg")
        public String msg;
        @SerializedKey("policy_id")
        public Integer policyId;
        @SerializedKey("task_id")
        public Integer taskId;
        @SerializedKey("task_name")
        public String taskName;
        @SerializedKey("window_key")
        public String windowKey;

        /**
         * key, type and value are all strings. Any structure inside value is left to the caller.
         */
        public static class DataDTO {
            @SerializedKey("key")
            public String key;
            @SerializedKey("type")
            public String type;
            @SerializedKey("value")
            public String value;
        }
    }
}
