package cn.norvavio.yunkit.model.v7.base;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

public class YunDataV7<T> extends YunData {

    private static final long serialVersionUID = 7234419970901891824L;

    @Exported
    @SerializedKey("code")
    public int code;

    @Exported
    @SerializedKey("data")
    public T data;

    @Exported
    @SerializedKey("msg")
    public String msg;

    @Exported
    @SerializedKey("more")
    public String more;

    /**
     * Success depends only on msg being exactly "ok"; code is not checked, and a null msg gives
     * false.
     */
    public boolean isSuccess() {
        return "ok".equals(msg);
    }

}
