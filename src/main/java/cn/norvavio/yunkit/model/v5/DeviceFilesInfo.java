/*
 * Parses a JSON object's "files" array into a list of MyDeviceFile through a JsonConverterBuilder
 * converter, calling init on the builder before create.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import unnamed.JsonConverterBuilder;
import com.google.gson.annotations.SerializedName;

public class DeviceFilesInfo extends YunData {
    @SerializedName("files")
    @Expose
    public List<MyDeviceFile> files;

    public static DeviceFilesInfo fromJsonObject(JSONObject json) {
        if (json == null) {
            return null;
        }
        DeviceFilesInfo deviceFilesInfo = null;
        // A failure is printed and produces null. A missing "files" key leaves the list null
        // rather than empty.
        try {
            JsonConverterBuilder builder = new JsonConverterBuilder();
            builder.init();
            deviceFilesInfo = builder.create().fromJson(json.toString(), DeviceFilesInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return deviceFilesInfo;
    }
}
