/*
 * Wraps a single QuickAccessItem under the item key; the field stays null when the response has no
 * item.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuickAccessItemResult extends YunData {
    private static final long serialVersionUID = 6233226015524955204L;

    @SerializedName("item")
    @Expose
    public QuickAccessItem item;
}
