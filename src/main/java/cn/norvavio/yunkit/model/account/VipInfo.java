/*
 * Holds an account's VIP summary: an optional nested Vip plus three numeric values, exp, level and
 * wealth. It is built either from a JSON object or from explicit values. toJsonObject writes the
 * same keys back out. Gson uses the annotated names when it serializes the object.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VipInfo extends YunData {
    private static final long serialVersionUID = 2848690811173021102L;

    @Expose
    @SerializedName(value = "vip")
    public final Vip vip;

    @Expose
    @SerializedName(value = "exp")
    public final long exp;

    @Expose
    @SerializedName(value = "level")
    public final long level;

    @Expose
    @SerializedName(value = "wealth")
    public final long wealth;

    public VipInfo(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        JSONObject vipJsonObject = jsonObject.optJSONObject("vip");
        // The three numbers are required. getLong throws JSONException when a key is missing or
        // not numeric, so a partial object builds no VipInfo at all.
        exp = jsonObject.getLong("exp");
        level = jsonObject.getLong("level");
        wealth = jsonObject.getLong("wealth");

        vip = vipJsonObject != null ? Vip.fromJsonObject(vipJsonObject) : null;
    }

    public static VipInfo fromJsonObject(JSONObject jsonObject) throws JSONException {
        return new VipInfo(jsonObject);
    }

    @Override
    public JSONObject toJsonObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // Writing "vip" only when it is non-null keeps round trips symmetric. Input without "vip"
        // gives vip == null, and the output then has only exp, level and wealth.
        if (vip != null) {
            jsonObject.put("vip", vip.toJsonObject());
        }
        jsonObject.put("exp", exp);
        jsonObject.put("level", level);
        jsonObject.put("wealth", wealth);
        return jsonObject;
    }

    public VipInfo(Vip vip, long exp, long level, long wealth) {
        // Built from values, so the base gets the shared empty JSON rather than a parsed object.
        super(YunData.EMPTY_JSON);
        this.vip = vip;
        this.exp = exp;
        this.level = level;
        this.wealth = wealth;
    }
}
