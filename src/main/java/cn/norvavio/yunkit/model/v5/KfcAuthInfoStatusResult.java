package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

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

    @Exported
    @SerializedKey("data")
    public Data data;

    /**
     * Unlike the share-comment Data, this one extends YunData. authInfo stays null until something
     * assigns it.
     */
    public static class Data extends YunData {
        @Exported
        @SerializedKey("company_switch")
        public boolean companySwitch;
        @Exported
        @SerializedKey("file_switch")
        public boolean fileSwitch;
        @Exported
        @SerializedKey("auth_info")
        public AuthInfo authInfo;

        /**
         * The sample shows 0 for both times and comp_id. All three are held as long, so values
         * past the int range still fit.
         */
        public static class AuthInfo extends YunData {
            @Exported
            @SerializedKey("auth_expired_time")
            public long authExpiredTime;
            @Exported
            @SerializedKey("application_time")
            public long applicationTime;
            @Exported
            @SerializedKey("auth_name")
            public String authName;
            @Exported
            @SerializedKey("auth_status")
            public String authStatus;
            @Exported
            @SerializedKey("auth_type")
            public String authType;
            @Exported
            @SerializedKey("comp_id")
            public long compId;
            @Exported
            @SerializedKey("comp_code")
            public String compCode;
        }
    }
}
