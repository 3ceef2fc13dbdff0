/*
 * Holds the quick-access list state, filled by key matching: a count, open and collapse flags, and
 * a ver number. Missing flags read as false, which the existing comments define as closed and
 * expanded.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuickAccessListState extends YunData {
    private static final long serialVersionUID = 6235016065514934304L;

    // =========================================
    // =============JSON存储字段=================
    // =========================================

    // 快捷方式数量
    @SerializedName("count")
    @Expose
    public int count;
    // false表示关闭，true表示打开的
    @SerializedName("open")
    @Expose
    public boolean open;
    // false表示展开，true表示折叠
    @SerializedName("collapse")
    @Expose
    public boolean collapse;

    /**
     * Read as a long, so missing means 0; nothing here compares or increments it.
     */
    @SerializedName("ver")
    @Expose
    public long ver;
}
