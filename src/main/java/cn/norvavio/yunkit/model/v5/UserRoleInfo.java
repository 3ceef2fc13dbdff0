/*
 * Carries a result string and a role string as public fields, and fixes serialVersionUID so the
 * serialized form stays stable.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserRoleInfo extends YunData {
    private static final long serialVersionUID = 202108161;
    @Expose
    @SerializedName("result")
    public String result;
    @Expose
    @SerializedName("role")
    public String role;
}
