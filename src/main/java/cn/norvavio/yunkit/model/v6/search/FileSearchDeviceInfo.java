/*
 * Holds the device details attached to one search hit, read once from a JSON object into immutable
 * fields. SearchFileInfoV6Bean builds it through fromJsonObject when a hit carries a device_info
 * object.
 */
package cn.norvavio.yunkit.model.v6.search;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileSearchDeviceInfo extends YunData {
    @Expose
    @SerializedName("channel")
    public final String channel;
    @Expose
    @SerializedName("detail")
    public final String detail;
    @Expose
    @SerializedName("device_id")
    public final String deviceId;
    @Expose
    @SerializedName("fileid")
    public final long fileid;
    @Expose
    @SerializedName("id")
    public final long id;
    @Expose
    @SerializedName("mtime")
    public final long mtime;
    @Expose
    @SerializedName("name")
    public final String name;
    @Expose
    @SerializedName("type")
    public final String type;
    @Expose
    @SerializedName("user_role")
    public final String userRole;


    /**
     * Absent string keys become the empty string and absent numeric keys become 0, so no field
     * here is ever null, unlike the null-defaulting strings of SearchFileInfoV6Bean.
     */
    public FileSearchDeviceInfo(JSONObject object) throws JSONException {
        super(object);

        this.channel = object.optString("channel");
        this.detail = object.optString("detail");
        this.deviceId = object.optString("device_id");
        this.fileid = object.optLong("fileid");
        this.id = object.optLong("id");
        this.mtime = object.optLong("mtime");
        this.name = object.optString("name");
        this.type = object.optString("type");
        this.userRole = object.optString("user_role");
    }

    /**
     * Returns null for a null input instead of throwing, so a caller can pass an optional lookup
     * result straight through.
     */
    public static FileSearchDeviceInfo fromJsonObject(JSONObject object) throws JSONException {
        if (object == null) return null;
        return new FileSearchDeviceInfo(object);
    }
}
