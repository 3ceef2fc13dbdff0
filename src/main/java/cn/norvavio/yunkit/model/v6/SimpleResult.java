/*
 * Wraps a bare result string from a JSON reply. isOk reports success only for the exact,
 * case-sensitive value "ok", and a null result gives false.
 */
package cn.norvavio.yunkit.model.v6;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SimpleResult extends YunData {
    @Expose
    @SerializedName("result")
    public String result;

    @Override
    public String toString() {
        return "SimpleResult{" +
                "result='" + result + '\'' +
                '}';
    }

    public boolean isOk() {
        return "ok".equals(this.result);
    }
}
