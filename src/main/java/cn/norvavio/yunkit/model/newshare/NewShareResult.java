/*
 * Generic reply envelope with code, msg, request_id and a payload of type T. Because T is erased,
 * Gson must be given the full parameterized type, for example through a TypeToken, to build data
 * as T.
 */
package cn.norvavio.yunkit.model.newshare;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewShareResult<T> extends YunData {

    @SerializedName(value = "data")
    @Expose
    public T data;

    @SerializedName(value = "code")
    @Expose
    public int code;

    @SerializedName(value = "msg")
    @Expose
    public String msg;

    @SerializedName(value = "request_id")
    @Expose
    public String requestId;
}
