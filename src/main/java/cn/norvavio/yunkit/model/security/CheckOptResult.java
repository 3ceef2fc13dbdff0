package cn.norvavio.yunkit.model.security;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * There is no JSON constructor here. code starts at 0, and data and msg at null, until set.
 */
public class CheckOptResult extends YunData {
    @Exported
    @SerializedKey("code")
    private int code;

    @Exported
    @SerializedKey("data")
    private CheckOptResInfo data;

    @Exported
    @SerializedKey("msg")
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
