/*
 * Reads two company flags, is_sync and forbid_org_operation, from a reply that may wrap them under
 * settings. Each flag may arrive as a plain boolean or as an object whose value key holds the
 * boolean, and the constructor accepts both forms.
 */
package cn.norvavio.yunkit.model.plussvr;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanySettings extends YunData {
    @Expose
    @SerializedName("is_sync")
    public final boolean is_sync;

    @Expose
    @SerializedName("forbid_org_operation")
    public final boolean forbid_org_operation;

    public CompanySettings(JSONObject obj) {
        super(obj);
        JSONObject settingJson = obj.optJSONObject("settings");
        if (settingJson != null) {
            obj = settingJson;
        }
        JSONObject tempJson = obj.optJSONObject("is_sync");
        // For example, {"is_sync":{"value":true}} and {"is_sync":true} both give true, and a
        // missing key gives false.
        if (tempJson != null) {
            this.is_sync = tempJson.optBoolean("value");
        } else {
            this.is_sync = obj.optBoolean("is_sync");
        }
        tempJson = obj.optJSONObject("forbid_org_operation");
        if (tempJson != null) {
            this.forbid_org_operation = tempJson.optBoolean("value");
        } else {
            this.forbid_org_operation = obj.optBoolean("forbid_org_operation");
        }
    }

    public static CompanySettings fromJsonObject(JSONObject obj) {
       return new CompanySettings(obj);
    }
}
