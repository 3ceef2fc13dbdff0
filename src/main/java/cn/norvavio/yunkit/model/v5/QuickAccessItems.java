package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

public class QuickAccessItems extends YunData {
    private static final long serialVersionUID = 6233296065524955204L;

    // 返回结果集数量
    @SerializedKey("count")
    @Exported
    public int count;
    /**
     * count is a separate field and is not derived from items.size(), so the two need not agree.
     */
    @SerializedKey("result")
    @Exported
    public String result;
    @SerializedKey("items")
    @Exported
    public List<QuickAccessItem> items;
}
