package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Reply to a permission apply call. aid and result are bound to the JSON keys of the same names.
 */
public class ApplyPermissionDataResult extends YunData {
    @SerializedKey("aid")
    @Exported
    public String aid;
    @SerializedKey("result")
    @Exported
    public String result;

    public String getAid() {
        return aid;
    }

    public String getResult() {
        return result;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
