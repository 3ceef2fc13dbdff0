/*
 * Holds one channel label entry: city, IP, device id and name, a sta number, a time value and a
 * user id. fromJsonObject fills every field with org.json opt getters, so missing keys give empty
 * strings or zero instead of an error. Gson maps the time field under "time", while fromJsonObject
 * reads it from "t".
 */
package cn.norvavio.yunkit.model.qr;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChannelLabel {

    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("ip")
    private String ip;
    @Expose
    @SerializedName("devid")
    private String devid;
    @Expose
    @SerializedName("devname")
    private String devname;
    @Expose
    @SerializedName("sta")
    private int sta;
    @Expose
    @SerializedName("time")
    private long time;
    @Expose
    @SerializedName("userid")
    private String userid;

    public ChannelLabel(String city, String ip, String devid, String devname, int sta, long time, String userid) {
        this.city = city;
        this.ip = ip;
        this.devid = devid;
        this.devname = devname;
        this.sta = sta;
        this.time = time;
        this.userid = userid;
    }

    public static ChannelLabel fromJsonObject(JSONObject jsonObject) {
        // Reads the time from "t", not "time"; for {"t":5} getTime() returns 5, and a missing "t"
        // gives 0.
        return new ChannelLabel(jsonObject.optString("city"),
                jsonObject.optString("ip"),
                jsonObject.optString("devid"),
                jsonObject.optString("devname"),
                jsonObject.optInt("sta"),
                jsonObject.optLong("t"),
                jsonObject.optString("userid"));
    }

    public String getCity() {
        return city;
    }

    public String getDevid() {
        return devid;
    }

    public String getDevname() {
        return devname;
    }

    public String getIp() {
        return ip;
    }

    public int getSta() {
        return sta;
    }

    public long getTime() {
        return time;
    }

    public String getUserid() {
        return userid;
    }
}
