/*
 * Wraps one QuickAccessListState under the state key; the field is null when that key is missing.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuickAccessListStateResult extends YunData {
    private static final long serialVersionUID = 6235016065544954304L;

    @SerializedName("state")
    @Expose
    public QuickAccessListState state;
}
