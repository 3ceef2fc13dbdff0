package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 移除设备
 */
public class IgnoreDeviceResult extends YunData {
    /**
     * result
     */
    @SerializedName("result")
    @Expose
    public String result;
    /**
     * msg
     */
    @SerializedName("msg")
    @Expose
    public String msg;
}
