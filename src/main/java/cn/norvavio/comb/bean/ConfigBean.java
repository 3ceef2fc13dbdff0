package cn.norvavio.comb.bean;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Config payload with its ids; the version fields come from VersionBean.
 */
public class ConfigBean<T> extends VersionBean {
    @Exported
    @SerializedKey("data")
    public T data;

    @Exported
    @SerializedKey("ids")
    public int[] ids;
}
