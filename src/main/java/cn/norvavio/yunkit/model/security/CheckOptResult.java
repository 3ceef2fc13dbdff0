/*
 * Holds a reply with an integer code, a message and a CheckOptResInfo payload, filled by Gson from
 * "code", "msg" and "data"; with no JSON constructor, the setters are the only other way to build
 * one.
 */
package cn.norvavio.yunkit.model.security;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckOptResult extends YunData {
    @Expose
    @SerializedName("code")
    private int code;

    @Expose
    @SerializedName("data")
    private CheckOptResInfo data;

    @Expose
    @SerializedName("msg")
    private String msg;

    public int getCode() {
        return code;
    }

    public CheckOptResInfo getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(CheckOptResInfo data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
