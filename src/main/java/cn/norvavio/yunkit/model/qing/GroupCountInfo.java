/*
 * Holds team counts by kind plus a total, parsed from a response that may wrap them in a count
 * object or hold them at the top level.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupCountInfo extends YunData {
    private static final long serialVersionUID = -4102997725545952778L;
    @Expose
    @SerializedName("super")
    public final long Super;      // 超级团队数量
    @Expose
    @SerializedName("normal")
    public final long normal;     // 普通团队数量
    @Expose
    @SerializedName("total")
    public final long total;      // 总数量
    @Expose
    @SerializedName("advanced")
    public final long advanced;   // 高级组数量
    @Expose
    @SerializedName("team")
    public final long team;       // 团队数量

    public GroupCountInfo(JSONObject json) throws JSONException {
        super(json);
        // Falls back to the top-level object when count is absent or not an object.
        JSONObject countJson = json.optJSONObject("count");
        JSONObject jsonFinal = (countJson != null) ? countJson : json;
        // All five keys are required, and any missing one throws JSONException. total is read as
        // sent, not summed from the other counts.
        this.Super = jsonFinal.getLong("super");
        this.normal = jsonFinal.getLong("normal");
        this.total = jsonFinal.getLong("total");
        this.advanced = jsonFinal.getLong("advanced");
        this.team = jsonFinal.getLong("team");
    }

    public static GroupCountInfo fromJsonObject(JSONObject json) throws JSONException {
        return new GroupCountInfo(json);
    }

    /**
     * Stores the counts as given, with no check that total matches the others.
     */
    public GroupCountInfo(long Super, long normal, long total, long advanced, long team) {
        super(EMPTY_JSON);
        this.Super = Super;
        this.normal = normal;
        this.total = total;
        this.advanced = advanced;
        this.team = team;
    }
}
