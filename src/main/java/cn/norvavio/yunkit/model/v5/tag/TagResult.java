/*
 * Generic Gson wrapper pairing a result value with a total count; since T is erased at runtime,
 * Gson needs a TypeToken naming the full type to deserialize result.
 */
package cn.norvavio.yunkit.model.v5.tag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TagResult<T> {


    @Expose
    @SerializedName("result")
    public T result;
    @Expose
    @SerializedName("total")
    public int total;

    @Override
    public String toString() {
        return "{" +
                "result=" + result +
                ", total=" + total +
                '}';
    }
}
