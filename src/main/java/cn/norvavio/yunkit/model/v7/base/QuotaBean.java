/*
 * Holds drive quota counts as boxed Integer values, so each one stays null when its key is absent
 * instead of reading as 0.
 */
package cn.norvavio.yunkit.model.v7.base;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.SerializedName;

public class QuotaBean extends YunData {

    @SerializedName("total")
    public Integer total;

    @SerializedName("used")
    public Integer used;

    @SerializedName("remaining")
    public Integer remaining;

    @SerializedName("deleted")
    public Integer deleted;
}
