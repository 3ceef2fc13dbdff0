package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

public class QuickAccessListState extends YunData {
    /**
     * Java serialization checks this value, so changing it breaks previously serialized instances.
     */
    private static final long serialVersionUID = 6235016065514934304L;

    // =========================================
    // =============JSON存储字段=================
    // =========================================

    // 快捷方式数量
    @SerializedKey("count")
    @Exported
    public int count;
    // false表示关闭，true表示打开的
    @SerializedKey("open")
    @Exported
    public boolean open;
    // false表示展开，true表示折叠
    @SerializedKey("collapse")
    @Exported
    public boolean collapse;

    @SerializedKey("ver")
    @Exported
    public long ver;
}
