/*
 * Describes a device listing with a completion flag, a result string and a list of MyDevice
 * entries. It is converted from an org.json object by re-serializing that object to text and
 * parsing the text with a JsonConverterBuilder converter.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import unnamed.JsonConverterBuilder;
import com.google.gson.annotations.SerializedName;

public class DeviceInfo extends YunData {

    @Expose
    @SerializedName("complete")
    public boolean complete;

    @Expose
    @SerializedName("result")
    public String result;

    @Expose
    @SerializedName("devices")
    public List<MyDevice> devices;

    public static DeviceInfo fromJsonObject(JSONObject json) {
        if (json == null) {
            return null;
        }
        DeviceInfo info = null;
        // A null return means either null input or an exception during conversion, which is only
        // printed.
        try {
            JsonConverterBuilder builder = new JsonConverterBuilder();
            builder.init();

            info = builder.create().fromJson(json.toString(), DeviceInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DeviceInfo{");
        sb.append("complete=").append(complete);
        sb.append(", result='").append(result).append('\'');
        // Appends the list through its own toString, so each MyDevice prints in whatever form that
        // class gives.
        sb.append(", devices=").append(devices);
        sb.append('}');
        return sb.toString();
    }
}
