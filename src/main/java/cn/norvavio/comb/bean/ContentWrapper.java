/*
 * Gson wrapper that holds a generic payload under the JSON key "content".
 */
package cn.norvavio.comb.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentWrapper<T> {
    @Expose
    @SerializedName("content")
    public T content;
}
