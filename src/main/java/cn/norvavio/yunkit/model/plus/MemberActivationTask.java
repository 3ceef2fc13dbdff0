package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

public class MemberActivationTask extends YunData {
    @SerializedKey("status")
    @Exported
    public String status;

    public MemberActivationTask(JSONObject jsonObject) {
        super(jsonObject);
        // optString gives "" rather than null when "status" is missing.
        this.status = jsonObject.optString("status");
    }
}
