/*
 * Holds a message, a monthly cost and a wealth figure for a group upgrade, built either from JSON
 * or from given values. The JSON constructor first hands the full object to YunData, then reads
 * the three fields from its "data" child when that is an object, otherwise from the top level. All
 * three keys are required, so a missing one makes the constructor throw JSONException.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpgradeGroup extends YunData {

    private static final long serialVersionUID = -3742660125491913315L;
    @Expose
    @SerializedName("msg")
    public final String msg;
    @Expose
    @SerializedName("cost_per_month")
    public final long cost_per_month;
    @Expose
    @SerializedName("wealth")
    public final long wealth;

    public UpgradeGroup(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        JSONObject dataObject = jsonObject.optJSONObject("data");
        if (dataObject != null) {
            jsonObject = dataObject;
        }
        this.msg = jsonObject.getString("msg");
        this.cost_per_month = jsonObject.getLong("cost_per_month");
        this.wealth = jsonObject.getLong("wealth");
    }

    public static UpgradeGroup fromJsonObject(JSONObject jsonObject) throws JSONException {
        return new UpgradeGroup(jsonObject);
    }

    /**
     * Builds one without JSON, giving YunData EMPTY_JSON.
     */
    public UpgradeGroup(String msg, long costPerMonth, long wealth) {
        super(YunData.EMPTY_JSON);
        this.msg = msg;
        this.cost_per_month = costPerMonth;
        this.wealth = wealth;
    }
}
