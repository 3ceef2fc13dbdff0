/*
 * Describes one device record, combining client details such as app, platform and version with
 * location and network data and two flags. The constructor copies each of its fifteen keys out of
 * an org.json object with the opt getters, so absent keys never throw; fromJsonObject simply
 * forwards to it. The same fields carry Gson @SerializedName keys matching what the constructor
 * reads.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 设备基本信息
 */
public class DeviceInfo extends YunData {
    /**
     * 应用名称
     */
    @SerializedName("app_name")
    @Expose
    public String app_name;
    /**
     * 国家
     */
    @SerializedName("country")
    @Expose
    public String country;
    /**
     * 省份
     */
    @SerializedName("province")
    @Expose
    public String province;
    /**
     * 城市
     */
    @SerializedName("city")
    @Expose
    public String city;
    /**
     * 区
     */
    @SerializedName("district")
    @Expose
    public String district;
    /**
     * 运营商
     */
    @SerializedName("isp")
    @Expose
    public String isp;
    /**
     * 设备ID
     */
    @SerializedName("deviceid")
    @Expose
    public String deviceid;
    /**
     * 设备名称
     */
    @SerializedName("name")
    @Expose
    public String name;
    /**
     * 设备类型
     */
    @SerializedName("dev_type")
    @Expose
    public String dev_type;
    /**
     * 平台
     */
    @SerializedName("platform")
    @Expose
    public String platform;
    /**
     * 版本
     */
    @SerializedName("client_ver")
    @Expose
    public String client_ver;
    /**
     * IP
     */
    @SerializedName("ip")
    @Expose
    public String ip;
    /**
     * 最后时间
     */
    @SerializedName("last_time")
    @Expose
    public long last_time;
    /**
     * 是否是当前
     */
    @SerializedName("iscurrent")
    @Expose
    public boolean iscurrent;
    /**
     * 是否是信任设备
     */
    @SerializedName("trusted")
    @Expose
    public boolean trusted;

    /**
     * Instantiates a new Device information.
     *
     * @param jsonObject The JSONObject of device information.
     */
    public DeviceInfo(JSONObject jsonObject) {
        super(jsonObject);
        // optString returns an empty string for a missing key, so the string fields are never null
        // after this constructor; e.g. {"deviceid":"d1"} yields name "" and platform "".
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
        // optLong gives 0 when last_time is missing or not numeric, and parses numeric strings, so
        // "1700" and 1700 both yield 1700.
        last_time = jsonObject.optLong("last_time");
        iscurrent = jsonObject.optBoolean("iscurrent");
        // The explicit false matches optBoolean's own fallback used for iscurrent; the string
        // "true" is also read as true.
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
        return new DeviceInfo(object);
    }
}
