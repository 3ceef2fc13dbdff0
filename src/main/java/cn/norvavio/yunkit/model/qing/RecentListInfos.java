/*
 * Parses a list reply holding a result string and an array of recent entries, converting each
 * element through RecentInfo.fromJsonObject.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecentListInfos extends YunData {

    /**
     * Not final, unlike the list, so it can be reassigned after parsing.
     */
    @Expose
    @SerializedName("result")
    public String result;
    @Expose
    @SerializedName("recentlistinfos")
    public final ArrayList<RecentInfo> recentlistinfos;

    public RecentListInfos(JSONObject json) throws JSONException {
        super(json);
        this.result = json.getString("result");
        // Both keys are required. A missing array or a non-object element throws, and one bad
        // entry discards the whole list instead of being skipped.
        JSONArray array = json.getJSONArray("recentlistinfos");
        // Sized to the array length; an empty array yields an empty list, never null.
        this.recentlistinfos = new ArrayList<RecentInfo>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            RecentInfo comment = RecentInfo.fromJsonObject(object);
            this.recentlistinfos.add(comment);
        }
    }

    public static RecentListInfos fromJsonObject(JSONObject json) throws JSONException {
        return new RecentListInfos(json);
    }

    private RecentListInfos(String result, ArrayList<RecentInfo> recentlistinfos) {
        super(YunData.EMPTY_JSON);
        this.result = result;
        this.recentlistinfos = recentlistinfos;
    }


}
