/*
 * Reads the single original_device_name value of a search hit's roaming info, giving an empty
 * string when the key is missing.
 */
package cn.norvavio.yunkit.model.v3.search;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchRoamingInfo extends YunData {
    @Expose
    @SerializedName("original_device_name")
    public final String original_device_name;

    public SearchRoamingInfo(JSONObject j) throws JSONException {
        super(j);
        original_device_name = j.optString("original_device_name");
    }

    /**
     * Returns null for null input, which lets SearchFileInfo leave roaming_info null.
     */
    public static SearchRoamingInfo fromJsonObject(JSONObject jo) throws JSONException {
        return jo != null ? new SearchRoamingInfo(jo) : null;
    }
}
