package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * There is no constructor or parsing here, so fields stay null and 0 until assigned.
 */
public class FileVersion extends YunData {
    @Exported
    @SerializedKey("result")
    public String result;

    @Exported
    @SerializedKey("current_version")
    public int currentVersion;


}
