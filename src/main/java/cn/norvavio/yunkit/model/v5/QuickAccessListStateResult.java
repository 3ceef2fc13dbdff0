package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Wraps one QuickAccessListState under the key "state".
 */
public class QuickAccessListStateResult extends YunData {
    private static final long serialVersionUID = 6235016065544954304L;

    @SerializedKey("state")
    @Exported
    public QuickAccessListState state;
}
