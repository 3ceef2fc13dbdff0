/*
 * Generic response envelope with a numeric code, typed data, a message and a more string, all read
 * by Gson from the annotated keys.
 */
package cn.norvavio.yunkit.model.v7.base;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class YunDataV7<T> extends YunData {

    private static final long serialVersionUID = 7234419970901891824L;

    @Expose
    @SerializedName("code")
    public int code;

    @Expose
    @SerializedName("data")
    public T data;

    @Expose
    @SerializedName("msg")
    public String msg;

    @Expose
    @SerializedName("more")
    public String more;

    /**
     * Success depends only on msg being exactly "ok"; code is not checked, and a null msg gives
     * false.
     */
    public boolean isSuccess() {
        return "ok".equals(msg);
    }

}
