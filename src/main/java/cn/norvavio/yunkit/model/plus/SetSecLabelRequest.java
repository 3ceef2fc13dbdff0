package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

public class SetSecLabelRequest extends YunData {

    /**
     * Primitive int, so an unset label id is 0 rather than absent.
     */
    @SerializedKey("label_id")
    @Exported
    public int labelId;

    @SerializedKey("reason")
    @Exported
    public String reason;
}
