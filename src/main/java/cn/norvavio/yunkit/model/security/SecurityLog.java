/*
 * Plain holder for cid, uid and an items array; with no constructor of its own, its fields keep
 * Java defaults (0, null) until assigned.
 */
package cn.norvavio.yunkit.model.security;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecurityLog extends YunData {
    @Expose
    @SerializedName("cid")
    public long cid;
    @Expose
    @SerializedName("uid")
    public long uid;
    @Expose
    @SerializedName("items")
    public String items[];
}
