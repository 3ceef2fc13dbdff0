/*
 * Holds a generic result and message pair filled by key matching.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SimpleResult extends YunData {
    @SerializedName("msg")
    @Expose
    public String msg;

    @SerializedName("result")
    @Expose
    public String result;

    /**
     * Exact, case-sensitive match: a result of OK, or a null result, gives false. Calling equals
     * on the literal avoids dereferencing a null result.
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
