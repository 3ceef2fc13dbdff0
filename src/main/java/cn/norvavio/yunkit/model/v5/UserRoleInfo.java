package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

public class UserRoleInfo extends YunData {
    private static final long serialVersionUID = 202108161;
    /**
     * Both fields are public and stay null until filled from JSON.
     */
    @Exported
    @SerializedKey("result")
    public String result;
    @Exported
    @SerializedKey("role")
    public String role;
}
