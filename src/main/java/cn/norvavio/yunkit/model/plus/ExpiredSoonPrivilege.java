/*
 * One privilege nearing expiry: expire_at as a unix timestamp, the remaining value, and unit
 * naming that value's unit. The numeric fields read 0 and the unit stays null when their keys are
 * missing.
 */
package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpiredSoonPrivilege extends YunData {
    private static final long serialVersionUID = -4932040471198676446L;

    /**
     * 权益的过期时间(unix时间戳)
     */
    @Expose
    @SerializedName(value = "expire_at")
    public long expireAt;

    /**
     * 权益剩余的值
     */
    @Expose
    @SerializedName(value = "value")
    public long value;

    /**
     * 权益值的单位
     */
    @Expose
    @SerializedName(value = "unit")
    public String unit;

}
