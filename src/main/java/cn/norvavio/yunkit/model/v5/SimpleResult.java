package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

public class SimpleResult extends YunData {
    @SerializedKey("msg")
    @Exported
    public String msg;

    @SerializedKey("result")
    @Exported
    public String result;

    /**
     * True only for the exact lowercase "ok". A null result or any other casing gives false.
     */
    public boolean isOk() {
        return "ok".equals(result);
    }

    @Override
    public String toString() {
        return "SimpleResult{" +
                "result='" + result + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
