/*
 * Lists which items a watermark shows: one flag per item (user name, company, department, IP
 * address, MAC address, time), a time format number and an optional custom text. Each key is read
 * with opt getters, so missing flags become false, time_type becomes 0 and self_define becomes an
 * empty string. fromJsonObject turns a null object into a null result instead of throwing.
 */
package cn.norvavio.yunkit.model.company;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WatermarkContent extends YunData {
    @Expose
    @SerializedName("user_name")
    public final boolean user_name;

    @Expose
    @SerializedName("company")
    public final boolean company;

    @Expose
    @SerializedName("department")
    public final boolean department;

    @Expose
    @SerializedName("ip_address")
    public final boolean ip_address;

    @Expose
    @SerializedName("mac_address")
    public final boolean mac_address;

    @Expose
    @SerializedName("time")
    public final boolean time;

    @Expose
    @SerializedName("time_type")
    public final int time_type;

    @Expose
    @SerializedName("has_self_define")
    public final boolean has_self_define;

    @Expose
    @SerializedName("self_define")
    public final String self_define;

    public WatermarkContent(JSONObject jsonObject) {
        super(jsonObject);
        this.user_name = jsonObject.optBoolean("user_name");
        this.company = jsonObject.optBoolean("company");
        this.department = jsonObject.optBoolean("department");
        this.ip_address = jsonObject.optBoolean("ip_address");
        this.mac_address = jsonObject.optBoolean("mac_address");
        this.time = jsonObject.optBoolean("time");
        this.time_type = jsonObject.optInt("time_type");
        // The flag and the custom text are read independently, so self_define keeps whatever text
        // was sent even when has_self_define is false.
        this.has_self_define = jsonObject.optBoolean("has_self_define");
        this.self_define = jsonObject.optString("self_define");
    }

    public static WatermarkContent fromJsonObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        return new WatermarkContent(jsonObject);
    }
}
