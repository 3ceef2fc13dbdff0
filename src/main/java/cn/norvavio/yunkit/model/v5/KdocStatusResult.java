package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Base for status results. Subclasses add their own data payload alongside these fields.
 */
public class KdocStatusResult extends YunData {

    @Exported
    @SerializedKey("code")
    public int code;

    @Exported
    @SerializedKey("result")
    public String result;

    @Exported
    @SerializedKey("ucode")
    public int ucode;
}
