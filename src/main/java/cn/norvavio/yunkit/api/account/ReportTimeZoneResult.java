package cn.norvavio.yunkit.api.account;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

public class ReportTimeZoneResult extends YunData {
    @SerializedKey("code")
    @Exported
    public final int code;

    @SerializedKey("msg")
    @Exported
    public final String msg;

    public ReportTimeZoneResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
