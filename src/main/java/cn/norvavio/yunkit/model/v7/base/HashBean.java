package cn.norvavio.yunkit.model.v7.base;

import cn.norvavio.yunkit.model.YunData;

import unnamed.SerializedKey;

/**
 * Hash type and its sum, both kept as text.
 */
public class HashBean extends YunData {

    @SerializedKey("type")
    public String type;

    @SerializedKey("sum")
    public String sum;
}
