/*
 * Gson response envelope: a generic payload in "data", with an integer "code" and a text "msg"
 * beside it.
 */
package cn.norvavio.comb.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataWrapper<T> {

    @Expose
    @SerializedName("data")
    public T data;

    @Expose
    @SerializedName("code")
    public int code;

    @Expose
    @SerializedName("msg")
    public String msg;
}
