package cn.norvavio.yunkit.api.account;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Reply with the zone string nested under data. The field timeZone maps to the key "timezone". The
 * constructor takes code, data, msg, which differs from the field order.
 */
public class TimeZoneResult extends YunData {
    public static class Data extends YunData {
        @SerializedKey("timezone")
        @Exported
        public final String timeZone;

        public Data(String timeZone) {
            this.timeZone = timeZone;
        }
    }

    @SerializedKey("data")
    @Exported
    public final Data data;

    @SerializedKey("code")
    @Exported
    public final int code;

    @SerializedKey("msg")
    @Exported
    public final String msg;

    public TimeZoneResult(int code, Data data, String msg) {
        this.code = code;
        this.data = data;
        this.msg = msg;
    }
}
