/*
 * Parses a search response from a single JSONObject into its status, total count and cloud policy
 * text, plus two lists: one of matched files and one of groups.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v3.GroupInfo;
import cn.norvavio.yunkit.model.v3.GroupInfos;
import cn.norvavio.yunkit.model.v3.search.SearchFileInfo;
import cn.norvavio.yunkit.model.v3.search.SearchFileInfos;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileSearchInfo extends YunData {

    @Expose
    @SerializedName("status")
    public final int status;
    @Expose
    @SerializedName("total")
    public final int total;
    @Expose
    @SerializedName("cloud_policy")
    public final String cloudPolicy;
    @Expose
    @SerializedName("files")
    public final List<SearchFileInfo> files;

    @Expose
    @SerializedName("groups")
    public final List<GroupInfo> groups;


    /**
     * A missing "status" or "total" becomes 0 through optInt. Both list helpers receive the whole
     * response object rather than a nested array, so the keys they read are resolved inside
     * SearchFileInfos and GroupInfos.
     */
    public FileSearchInfo(JSONObject object) throws JSONException {
        super(object);
        status = object.optInt("status");
        total = object.optInt("total");
        cloudPolicy = object.optString("cloud_policy");
        files = SearchFileInfos.fromJsonObject(object);
        groups = GroupInfos.fromJsonObject(object);

    }

    /**
     * Returns null for null input, so callers can pass optJSONObject results straight through.
     */
    public static FileSearchInfo fromJsonObject(JSONObject object) throws JSONException {
        if (object == null)
            return null;
        return new FileSearchInfo(object);
    }

}
