package cn.norvavio.yunkit.model.security;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

public class SecurityLog extends YunData {
    @Exported
    @SerializedKey("cid")
    public long cid;
    @Exported
    @SerializedKey("uid")
    public long uid;
    @Exported
    @SerializedKey("items")
    public String items[];
}
