/*
 * Extends the shared status result with a data object that carries company and file switches and
 * an auth_info record. All three levels are filled by @SerializedName mapping rather than by a
 * JSONObject constructor.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KfcAuthInfoStatusResult extends KdocStatusResult {
    /**
     * {
     * "ucode": 0,
     * "data": {
     * "company_switch": true,
     * "file_switch": true,
     * "auth_info": {
     * "auth_expired_time": 0,
     * "application_time": 0,
     * "auth_name": "string",
     * "auth_status": "string",
     * "auth_type": "string",
     * "comp_id": 0,
     * "comp_code": "string"
     * }
     * },
     * "result": "ok"
     * }
     */

    @Expose
    @SerializedName("data")
    public Data data;

    /**
     * Both switches default to false and authInfo to null when their keys are missing.
     */
    public static class Data extends YunData {
        @Expose
        @SerializedName("company_switch")
        public boolean companySwitch;
        @Expose
        @SerializedName("file_switch")
        public boolean fileSwitch;
        @Expose
        @SerializedName("auth_info")
        public AuthInfo authInfo;

        /**
         * Auth details: auth_expired_time and application_time kept as unconverted long numbers, a
         * name, status and type as text, a company code, and compId held as long.
         */
        public static class AuthInfo extends YunData {
            @Expose
            @SerializedName("auth_expired_time")
            public long authExpiredTime;
            @Expose
            @SerializedName("application_time")
            public long applicationTime;
            @Expose
            @SerializedName("auth_name")
            public String authName;
            @Expose
            @SerializedName("auth_status")
            public String authStatus;
            @Expose
            @SerializedName("auth_type")
            public String authType;
            @Expose
            @SerializedName("comp_id")
            public long compId;
            @Expose
            @SerializedName("comp_code")
            public String compCode;
        }
    }
}
