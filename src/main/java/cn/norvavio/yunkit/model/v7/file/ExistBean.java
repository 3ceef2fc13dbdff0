package cn.norvavio.yunkit.model.v7.file;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Holds a single flag answering whether the queried item exists.
 */
public class ExistBean extends YunData {
    @Exported
    @SerializedKey("is_exist")
    public boolean isExist;
}
