package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

public class SetSecLabelResult extends YunData {

    /**
     * Primitive int, so a missing label_id reads as 0.
     */
    @SerializedKey("label_id")
    @Exported
    public int labelId;

}
