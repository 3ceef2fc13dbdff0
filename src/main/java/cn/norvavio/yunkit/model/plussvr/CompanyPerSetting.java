package cn.norvavio.yunkit.model.plussvr;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

public class CompanyPerSetting extends YunData {

    /**
     * Stays false unless the response sets "allow".
     */
    @Exported
    @SerializedKey("allow")
    public boolean allow;

}
