package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * The device list is filled by the annotated keys only; this class has no hand-written parser.
 */
public class UserMeDevices extends YunData {

    /**
     * Keep serialVersionUID unchanged while previously serialized instances must still be
     * readable.
     */
    private static final long serialVersionUID = 623624954304L;

    @SerializedKey("total")
    @Exported
    public int total;

    @SerializedKey("result")
    @Exported
    public String result;

    @SerializedKey("msg")
    @Exported
    public String msg;

    @SerializedKey("devices")
    @Exported
    public List<DeviceInfo> devices;

    /**
     * One device entry. Its boolean and int fields cannot be null, so an absent key cannot be told
     * apart from false or 0.
     */
    public static class DeviceInfo extends YunData {
        /**
         * This UID is separate from the outer class's; each must stay fixed on its own.
         */
        public static final long serialVersionUID = 62374343624954304L;

        @SerializedKey("device_tags")
        @Exported
        public List<String> deviceTags;

        @SerializedKey("last_time")
        @Exported
        public int lastTime;

        @SerializedKey("dev_type")
        @Exported
        public String devType;

        @SerializedKey("deviceid")
        @Exported
        public String deviceid;

        /**
         * trusted and trusted_device are read from different keys. Neither is derived from the
         * other.
         */
        @SerializedKey("trusted")
        @Exported
        public boolean trusted;

        @SerializedKey("time_zone")
        @Exported
        public String timeZone;

        @SerializedKey("client_ver")
        @Exported
        public String clientVer;

        @SerializedKey("name")
        @Exported
        public String name;

        @SerializedKey("phone_prefix")
        @Exported
        public String phonePrefix;

        @SerializedKey("organization")
        @Exported
        public String organization;

        @SerializedKey("trusted_device")
        @Exported
        public boolean trusted_device;

        @SerializedKey("country_code")
        @Exported
        public String countryCode;

        @SerializedKey("app_name")
        @Exported
        public String appName;

        @SerializedKey("city")
        @Exported
        public String city;

        @SerializedKey("country")
        @Exported
        public String country;

        @SerializedKey("temp")
        @Exported
        public boolean temp;

        @SerializedKey("iscurrent")
        @Exported
        public boolean iscurrent;

        /**
         * Latitude and longitude are kept as strings, exactly as received. Convert them before any
         * numeric use.
         */
        @SerializedKey("latitude")
        @Exported
        public String latitude;

        @SerializedKey("risk_device_ignored")
        @Exported
        public boolean riskDeviceIgnored;

        @SerializedKey("login_time")
        @Exported
        public int loginTime;

        @SerializedKey("platform")
        @Exported
        public String platform;

        @SerializedKey("utc_time_zone")
        @Exported
        public String utcTimeZone;

        @SerializedKey("hash_wpssid")
        @Exported
        public String hashWpssid;

        @SerializedKey("ip")
        @Exported
        public String ip;

        @SerializedKey("device_code")
        @Exported
        public String deviceCode;

        @SerializedKey("client_ip")
        @Exported
        public String clientIp;

        @SerializedKey("is_risk_device")
        @Exported
        public boolean isRiskDevice;

        @SerializedKey("district")
        @Exported
        public String district;

        @SerializedKey("province")
        @Exported
        public String province;

        @SerializedKey("continent_code")
        @Exported
        public String continentCode;

        @SerializedKey("longitude")
        @Exported
        public String longitude;

        @SerializedKey("isp")
        @Exported
        public String isp;
    }
}
