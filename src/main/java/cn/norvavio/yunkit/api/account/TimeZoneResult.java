/*
 * Immutable timezone response: Gson reads the top-level code, msg and data keys, and reads data's
 * timezone key into the nested Data object.
 */
package cn.norvavio.yunkit.api.account;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeZoneResult extends YunData {
    /**
     * The nesting mirrors the JSON shape, so the value is reached as result.data.timeZone.
     */
    public static class Data extends YunData {
        @SerializedName("timezone")
        @Expose
        public final String timeZone;

        public Data(String timeZone) {
            this.timeZone = timeZone;
        }
    }

    @SerializedName("data")
    @Expose
    public final Data data;

    @SerializedName("code")
    @Expose
    public final int code;

    @SerializedName("msg")
    @Expose
    public final String msg;

    public TimeZoneResult(int code, Data data, String msg) {
        this.code = code;
        this.data = data;
        this.msg = msg;
    }
}
