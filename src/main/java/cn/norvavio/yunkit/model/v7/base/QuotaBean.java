package cn.norvavio.yunkit.model.v7.base;

import cn.norvavio.yunkit.model.YunData;

import unnamed.SerializedKey;

/**
 * Counts are boxed Integers; unboxing a null one throws NullPointerException.
 */
public class QuotaBean extends YunData {

    @SerializedKey("total")
    public Integer total;

    @SerializedKey("used")
    public Integer used;

    @SerializedKey("remaining")
    public Integer remaining;

    @SerializedKey("deleted")
    public Integer deleted;
}
