package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

public class ApplySetting extends YunData {

    @SerializedKey(value = "need_approve")
    @Exported
    public boolean needApprove;

    /**
     * Requires non-null json. A missing need_approve key reads as false.
     */
    public ApplySetting(JSONObject json) {
        super(json);
        needApprove = json.optBoolean("need_approve");
    }
}
