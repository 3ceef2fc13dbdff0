/*
 * Reads the need_approve flag by hand from a JSONObject. json must not be null, and optBoolean
 * yields false when the key is missing.
 */
package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplySetting extends YunData {

    @SerializedName(value = "need_approve")
    @Expose
    public boolean needApprove;

    public ApplySetting(JSONObject json) {
        super(json);
        needApprove = json.optBoolean("need_approve");
    }
}
