/*
 * Holds one device's address, name, client version, last activity time and type, keyed by a device
 * ID that lives outside the device's own JSON. The list factory walks a JSON object whose keys are
 * device IDs and whose values are device objects, building one instance per key through the field
 * constructor. The single-object factory instead takes the ID separately and parses through the
 * JSON constructor.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceInfo extends YunData {
    @SerializedName("deviceId")
    @Expose
    public final String deviceId;
    @SerializedName("ip")
    @Expose
    public final String ip;
    @SerializedName("name")
    @Expose
    public final String name;
    @SerializedName("client_ver")
    @Expose
    public final String client_ver;
    @SerializedName("last_time")
    @Expose
    public final long last_time;
    @SerializedName("dev_type")
    @Expose
    public final String dev_type;

    private static final long serialVersionUID = 5882637525019913615L;

    /**
     * deviceId comes from the caller, not from the object; ip, name, client_ver, last_time and
     * dev_type are all required and throw JSONException when absent.
     */
    public DeviceInfo(final JSONObject object, final String deviceId)
            throws JSONException {
        this.deviceId = deviceId;
        this.ip = object.getString("ip");
        this.name = object.getString("name");
        this.client_ver = object.getString("client_ver");
        this.last_time = object.getLong("last_time");
        this.dev_type = object.getString("dev_type");
    }

    /**
     * 解析以设备ID为键的全部设备信息
     */
    public static ArrayList<DeviceInfo> fromJsonObject(final JSONObject jsonObject)
            throws JSONException {
        // An empty object gives an empty list; one entry with a missing field throws, and no list
        // is returned. Example: {"d1":{...}} yields one device whose deviceId is "d1".
        ArrayList<DeviceInfo> deviceInfos = new ArrayList<DeviceInfo>();

        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String deviceId = keys.next();
            JSONObject dataObject = jsonObject.getJSONObject(deviceId);

            DeviceInfo di = new DeviceInfo(deviceId, dataObject.getString("ip"), dataObject.getString("name"),
                    dataObject.getString("client_ver"), dataObject.getLong("last_time"),
                    dataObject.getString("dev_type"));
            deviceInfos.add(di);
        }
        return deviceInfos;
    }

    public DeviceInfo(String deviceId, String ip, String name, String client_ver, long last_time, String dev_type) {
        super(EMPTY_JSON);
        this.deviceId = deviceId;
        this.ip = ip;
        this.name = name;
        this.client_ver = client_ver;
        this.last_time = last_time;
        this.dev_type = dev_type;
    }

    public static DeviceInfo fromJsonObject(final JSONObject jsonObject,
                                            final String deviceId) throws JSONException {
        return new DeviceInfo(jsonObject, deviceId);
    }
}
