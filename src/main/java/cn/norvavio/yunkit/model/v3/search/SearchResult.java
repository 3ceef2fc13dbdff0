/*
 * Wraps a search response: the status code, the total reported by the server, and the hits parsed
 * into SearchFileInfo objects in array order.
 */
package cn.norvavio.yunkit.model.v3.search;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchResult extends YunData {
    @Expose
    @SerializedName("status")
    public final int status;

    @Expose
    @SerializedName("total")
    public final int total;

    @Expose
    @SerializedName("files")
    public final ArrayList<SearchFileInfo> files;

    public SearchResult(JSONObject j) throws JSONException {
        super(j);
        status = j.optInt("status");
        // total is copied as sent and is not derived from the parsed list.
        total = j.optInt("total");
        files = new ArrayList<>();
        // This local variable shadows the field, so the loop adds through this.files.
        // getJSONObject throws if an element is not an object.
        JSONArray files = j.optJSONArray("files");
        if (files != null) {
            for (int i = 0; i < files.length(); i++) {
                SearchFileInfo fi = SearchFileInfo.fromJsonObject(files.getJSONObject(i));
                this.files.add(fi);
            }
        }
    }
}
