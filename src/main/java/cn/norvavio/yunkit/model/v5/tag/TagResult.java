package cn.norvavio.yunkit.model.v5.tag;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Generic envelope: result holds a T payload and total a separate int count.
 */
public class TagResult<T> {


    @Exported
    @SerializedKey("result")
    public T result;
    @Exported
    @SerializedKey("total")
    public int total;

    @Override
    public String toString() {
        return "{" +
                "result=" + result +
                ", total=" + total +
                '}';
    }
}
