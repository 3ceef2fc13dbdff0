package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * 设备记录
 */
public class DeviceActivityRecord extends YunData {


    /**
     * result
     */
    @SerializedKey("result")
    @Exported
    public String result;
    /**
     * msg
     */
    @SerializedKey("msg")
    @Exported
    public String msg;

    /**
     * No constructor here parses JSON. Every field keeps its Java default, null or 0, until
     * assigned from outside.
     */
    @SerializedKey("page_number")
    @Exported
    public int pageNumber;

    @SerializedKey("page_size")
    @Exported
    public int pageSize;

    @SerializedKey("data")
    @Exported
    public List<ActivityRecord> activityRecords;

    /**
     * One activity entry. time is a long and reads 0 when unset, which cannot be told apart from a
     * real zero.
     */
    public static class ActivityRecord extends YunData {

        @SerializedKey("user_id")
        @Exported
        public long userId;

        @SerializedKey("device")
        @Exported
        public DeviceInfo device;

        @SerializedKey("ip_info")
        @Exported
        public IpInfo ipInfo;

        @SerializedKey("operation")
        @Exported
        public String operation;

        @SerializedKey("login_mode")
        @Exported
        public String loginMode;

        @SerializedKey("time")
        @Exported
        public long time;

        /**
         * This nested DeviceInfo shares its simple name with the top-level
         * cn.norvavio.yunkit.model.account.DeviceInfo but uses different keys, "id" and "app_version"
         * where that class uses "deviceid" and "client_ver". Import the intended one explicitly.
         */
        public static class DeviceInfo extends YunData {

            @SerializedKey("name")
            @Exported
            public String name;

            @SerializedKey("type")
            @Exported
            public String type;

            @SerializedKey("platform")
            @Exported
            public String platform;

            @SerializedKey("id")
            @Exported
            public String id;

            @SerializedKey("app_name")
            @Exported
            public String appName;

            @SerializedKey("app_version")
            @Exported
            public String appVersion;
        }

        /**
         * All values, including longitude and latitude, are held as strings; convert them before
         * doing any arithmetic.
         */
        public static class IpInfo extends YunData {

            @SerializedKey("client_ip")
            @Exported
            public String clientIp;

            @SerializedKey("country")
            @Exported
            public String country;

            @SerializedKey("country_code")
            @Exported
            public String countryCode;

            @SerializedKey("district")
            @Exported
            public String district;

            @SerializedKey("city")
            @Exported
            public String city;

            @SerializedKey("time_zone")
            @Exported
            public String timeZone;

            @SerializedKey("phone_prefix")
            @Exported
            public String phonePrefix;

            @SerializedKey("continent_code")
            @Exported
            public String continentCode;

            @SerializedKey("utc_time_zone")
            @Exported
            public String utcTimeZone;

            @SerializedKey("isp")
            @Exported
            public String isp;

            @SerializedKey("longitude")
            @Exported
            public String longitude;

            @SerializedKey("province")
            @Exported
            public String province;

            @SerializedKey("organization")
            @Exported
            public String organization;

            @SerializedKey("latitude")
            @Exported
            public String latitude;
        }
    }


}
