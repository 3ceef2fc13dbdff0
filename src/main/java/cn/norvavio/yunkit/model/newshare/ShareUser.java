package cn.norvavio.yunkit.model.newshare;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * One share user entry. id is a long; type and right are ints.
 */
public class ShareUser extends YunData {

    private static final long serialVersionUID = 22222221255L;

    @SerializedKey(value = "id")
    @Exported
    public long id;

    @SerializedKey(value = "type")
    @Exported
    public int type;

    @SerializedKey(value = "right")
    @Exported
    public int right;
}
