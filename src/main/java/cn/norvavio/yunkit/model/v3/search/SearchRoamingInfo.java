package cn.norvavio.yunkit.model.v3.search;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Roaming details of a search hit. A missing device name becomes "".
 */
public class SearchRoamingInfo extends YunData {
    @Exported
    @SerializedKey("original_device_name")
    public final String original_device_name;

    public SearchRoamingInfo(JSONObject j) throws JSONException {
        super(j);
        original_device_name = j.optString("original_device_name");
    }

    public static SearchRoamingInfo fromJsonObject(JSONObject jo) throws JSONException {
        return jo != null ? new SearchRoamingInfo(jo) : null;
    }
}
