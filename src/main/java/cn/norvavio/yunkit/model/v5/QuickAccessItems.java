/*
 * Holds a result string, a count and the items list, all filled by key matching. count is read
 * separately from items, so nothing here keeps it equal to items.size(), and items is null when
 * the key is missing.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuickAccessItems extends YunData {
    private static final long serialVersionUID = 6233296065524955204L;

    // 返回结果集数量
    @SerializedName("count")
    @Expose
    public int count;
    @SerializedName("result")
    @Expose
    public String result;
    @SerializedName("items")
    @Expose
    public List<QuickAccessItem> items;
}
