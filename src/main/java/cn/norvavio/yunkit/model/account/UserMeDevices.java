/*
 * Models a device-list reply: a total, a result and a message, and one DeviceInfo per device
 * carrying location, network, client and trust details. Neither type has parsing code, so every
 * value comes from its serialized key name and @Expose mark. Primitive fields that a reply does
 * not supply keep Java's defaults of 0 or false.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserMeDevices extends YunData {

    private static final long serialVersionUID = 623624954304L;

    /**
     * Taken straight from the reply; nothing in this class ties it to the size of devices.
     */
    @SerializedName("total")
    @Expose
    public int total;

    @SerializedName("result")
    @Expose
    public String result;

    @SerializedName("msg")
    @Expose
    public String msg;

    @SerializedName("devices")
    @Expose
    public List<DeviceInfo> devices;

    /**
     * One device entry, filled together with the outer reply while devices is read.
     */
    public static class DeviceInfo extends YunData {
        public static final long serialVersionUID = 62374343624954304L;

        @SerializedName("device_tags")
        @Expose
        public List<String> deviceTags;

        /**
         * Held as an int, so the value must fit within 2147483647; loginTime below has the same
         * range.
         */
        @SerializedName("last_time")
        @Expose
        public int lastTime;

        @SerializedName("dev_type")
        @Expose
        public String devType;

        @SerializedName("deviceid")
        @Expose
        public String deviceid;

        /**
         * trusted and trusted_device come from two different keys, and nothing in this class links
         * their values.
         */
        @SerializedName("trusted")
        @Expose
        public boolean trusted;

        @SerializedName("time_zone")
        @Expose
        public String timeZone;

        @SerializedName("client_ver")
        @Expose
        public String clientVer;

        @SerializedName("name")
        @Expose
        public String name;

        @SerializedName("phone_prefix")
        @Expose
        public String phonePrefix;

        @SerializedName("organization")
        @Expose
        public String organization;

        @SerializedName("trusted_device")
        @Expose
        public boolean trusted_device;

        @SerializedName("country_code")
        @Expose
        public String countryCode;

        @SerializedName("app_name")
        @Expose
        public String appName;

        @SerializedName("city")
        @Expose
        public String city;

        @SerializedName("country")
        @Expose
        public String country;

        @SerializedName("temp")
        @Expose
        public boolean temp;

        @SerializedName("iscurrent")
        @Expose
        public boolean iscurrent;

        /**
         * Latitude and longitude are kept as text, so callers must parse them before doing any
         * arithmetic.
         */
        @SerializedName("latitude")
        @Expose
        public String latitude;

        @SerializedName("risk_device_ignored")
        @Expose
        public boolean riskDeviceIgnored;

        @SerializedName("login_time")
        @Expose
        public int loginTime;

        @SerializedName("platform")
        @Expose
        public String platform;

        @SerializedName("utc_time_zone")
        @Expose
        public String utcTimeZone;

        @SerializedName("hash_wpssid")
        @Expose
        public String hashWpssid;

        @SerializedName("ip")
        @Expose
        public String ip;

        @SerializedName("device_code")
        @Expose
        public String deviceCode;

        @SerializedName("client_ip")
        @Expose
        public String clientIp;

        @SerializedName("is_risk_device")
        @Expose
        public boolean isRiskDevice;

        @SerializedName("district")
        @Expose
        public String district;

        @SerializedName("province")
        @Expose
        public String province;

        @SerializedName("continent_code")
        @Expose
        public String continentCode;

        @SerializedName("longitude")
        @Expose
        public String longitude;

        @SerializedName("isp")
        @Expose
        public String isp;
    }
}
