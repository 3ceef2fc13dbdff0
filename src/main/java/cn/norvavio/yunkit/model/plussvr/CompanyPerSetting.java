/*
 * Holds a single mutable allow flag mapped from the JSON key allow.
 */
package cn.norvavio.yunkit.model.plussvr;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyPerSetting extends YunData {

    @Expose
    @SerializedName("allow")
    public boolean allow;

}
