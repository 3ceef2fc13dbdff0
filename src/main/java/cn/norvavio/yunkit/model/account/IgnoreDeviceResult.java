package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * 移除设备
 */
public class IgnoreDeviceResult extends YunData {
    /**
     * result
     */
    @SerializedKey("result")
    @Exported
    public String result;
    /**
     * msg
     */
    @SerializedKey("msg")
    @Exported
    public String msg;
}
