/*
 * Immutable result holding a response's code and msg; Gson fills both through their
 * @SerializedName keys, and @Expose keeps them when unannotated fields are excluded.
 */
package cn.norvavio.yunkit.api.account;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportTimeZoneResult extends YunData {
    @SerializedName("code")
    @Expose
    public final int code;

    @SerializedName("msg")
    @Expose
    public final String msg;

    public ReportTimeZoneResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
