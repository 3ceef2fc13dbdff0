package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * 设备基本信息
 */
public class DeviceInfo extends YunData {
    /**
     * 应用名称
     */
    @SerializedKey("app_name")
    @Exported
    public String app_name;
    /**
     * 国家
     */
    @SerializedKey("country")
    @Exported
    public String country;
    /**
     * 省份
     */
    @SerializedKey("province")
    @Exported
    public String province;
    /**
     * 城市
     */
    @SerializedKey("city")
    @Exported
    public String city;
    /**
     * 区
     */
    @SerializedKey("district")
    @Exported
    public String district;
    /**
     * 运营商
     */
    @SerializedKey("isp")
    @Exported
    public String isp;
    /**
     * 设备ID
     */
    @SerializedKey("deviceid")
    @Exported
    public String deviceid;
    /**
     * 设备名称
     */
    @SerializedKey("name")
    @Exported
    public String name;
    /**
     * 设备类型
     */
    @SerializedKey("dev_type")
    @Exported
    public String dev_type;
    /**
     * 平台
     */
    @SerializedKey("platform")
    @Exported
    public String platform;
    /**
     * 版本
     */
    @SerializedKey("client_ver")
    @Exported
    public String client_ver;
    /**
     * IP
     */
    @SerializedKey("ip")
    @Exported
    public String ip;
    /**
     * 最后时间
     */
    @SerializedKey("last_time")
    @Exported
    public long last_time;
    /**
     * 是否是当前
     */
    @SerializedKey("iscurrent")
    @Exported
    public boolean iscurrent;
    /**
     * 是否是信任设备
     */
    @SerializedKey("trusted")
    @Exported
    public boolean trusted;

    /**
     * Instantiates a new Device information.
     *
     * @param jsonObject The JSONObject of device information.
     */
    public DeviceInfo(JSONObject jsonObject) {
        // Each String field becomes "" when its key is absent, and last_time becomes 0.
        super(jsonObject);
        app_name = jsonObject.optString("app_name");
        country = jsonObject.optString("country");
        province = jsonObject.optString("province");
        city = jsonObject.optString("city");
        district = jsonObject.optString("district");
        isp = jsonObject.optString("isp");
        deviceid = jsonObject.optString("deviceid");
        name = jsonObject.optString("name");
        dev_type = jsonObject.optString("dev_type");
        platform = jsonObject.optString("platform");
        client_ver = jsonObject.optString("client_ver");
        ip = jsonObject.optString("ip");
        last_time = jsonObject.optLong("last_time");
        // optBoolean also accepts the string "true" without regard to case; anything else, or a
        // missing key, gives false.
        iscurrent = jsonObject.optBoolean("iscurrent");
        // The explicit false here matches the default that iscurrent gets without one, so both
        // flags read false when missing.
        trusted = jsonObject.optBoolean("trusted", false);
    }

    /**
     * From json object.
     *
     * @param object the device object
     * @return the DeviceInfo instance
     * @throws JSONException the json exception
     */
    public static DeviceInfo fromJsonObject(
            JSONObject object) throws JSONException {
        // Delegates to the constructor. A null object throws NullPointerException at the first
        // optString.
        return new DeviceInfo(object);
    }
}
