package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Wraps one QuickAccessItem under the key "item".
 */
public class QuickAccessItemResult extends YunData {
    private static final long serialVersionUID = 6233226015524955204L;

    @SerializedKey("item")
    @Exported
    public QuickAccessItem item;
}
