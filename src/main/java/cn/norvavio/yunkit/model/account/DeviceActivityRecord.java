/*
 * Models one page of device activity mapped by Gson annotations: result and msg, the page number
 * and size, and a list of ActivityRecord entries under "data". Each entry nests a DeviceInfo
 * describing the client and an IpInfo describing where the request came from. Nothing here parses
 * JSON itself, so every field is filled only by reflection-based decoding driven by the
 * @SerializedName keys.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 设备记录
 */
public class DeviceActivityRecord extends YunData {


    /**
     * result
     */
    @SerializedName("result")
    @Expose
    public String result;
    /**
     * msg
     */
    @SerializedName("msg")
    @Expose
    public String msg;

    /**
     * As ints, the paging values stay 0 when never assigned, so 0 cannot be told apart from an
     * absent key.
     */
    @SerializedName("page_number")
    @Expose
    public int pageNumber;

    @SerializedName("page_size")
    @Expose
    public int pageSize;

    /**
     * The list is null, not empty, when nothing assigned it, so iterate only after a null check.
     */
    @SerializedName("data")
    @Expose
    public List<ActivityRecord> activityRecords;

    public static class ActivityRecord extends YunData {

        @SerializedName("user_id")
        @Expose
        public long userId;

        @SerializedName("device")
        @Expose
        public DeviceInfo device;

        @SerializedName("ip_info")
        @Expose
        public IpInfo ipInfo;

        @SerializedName("operation")
        @Expose
        public String operation;

        @SerializedName("login_mode")
        @Expose
        public String loginMode;

        /**
         * time is kept as a raw long; no unit or conversion is applied here.
         */
        @SerializedName("time")
        @Expose
        public long time;

        /**
         * This nested DeviceInfo shares its simple name with the top-level
         * cn.norvavio.yunkit.model.account.DeviceInfo but uses different keys, "id" and "app_version"
         * where that class uses "deviceid" and "client_ver". Import the intended one explicitly.
         */
        public static class DeviceInfo extends YunData {

            @SerializedName("name")
            @Expose
            public String name;

            @SerializedName("type")
            @Expose
            public String type;

            @SerializedName("platform")
            @Expose
            public String platform;

            @SerializedName("id")
            @Expose
            public String id;

            @SerializedName("app_name")
            @Expose
            public String appName;

            @SerializedName("app_version")
            @Expose
            public String appVersion;
        }

        /**
         * Every value here, including longitude and latitude, is held as a String, so any numeric
         * use needs parsing by the caller.
         */
        public static class IpInfo extends YunData {

            @SerializedName("client_ip")
            @Expose
            public String clientIp;

            @SerializedName("country")
            @Expose
            public String country;

            @SerializedName("country_code")
            @Expose
            public String countryCode;

            @SerializedName("district")
            @Expose
            public String district;

            @SerializedName("city")
            @Expose
            public String city;

            @SerializedName("time_zone")
            @Expose
            public String timeZone;

            @SerializedName("phone_prefix")
            @Expose
            public String phonePrefix;

            @SerializedName("continent_code")
            @Expose
            public String continentCode;

            @SerializedName("utc_time_zone")
            @Expose
            public String utcTimeZone;

            @SerializedName("isp")
            @Expose
            public String isp;

            @SerializedName("longitude")
            @Expose
            public String longitude;

            @SerializedName("province")
            @Expose
            public String province;

            @SerializedName("organization")
            @Expose
            public String organization;

            @SerializedName("latitude")
            @Expose
            public String latitude;
        }
    }


}
