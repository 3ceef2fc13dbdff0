/*
 * Holds the parsed reply to a file search: the list of hits plus the status, switch, total, policy
 * and recall-keyword values, all read from one JSON object in the constructor.
 */
package cn.norvavio.yunkit.model.v6.search;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileSearchV6RespBean extends YunData {
    @Expose
    @SerializedName("cloud_policy")
    public final String cloudPolicy;

    @Expose
    @SerializedName("files")
    public final List<SearchFileInfoV6Bean> files;

    @Expose
    @SerializedName("status")
    public final int status;

    @Expose
    @SerializedName("switch")
    public final int conSwitch;

    @Expose
    @SerializedName("total")
    public final int total;

    /**
     * This is the only non-final field, so it can be reassigned after parsing. Like cloudPolicy,
     * it stays null when the key is absent.
     */
    @Expose
    @SerializedName("extended_recall_keywords")
    public String extendedRecallKeywords;

    public FileSearchV6RespBean(JSONObject object) throws JSONException {
        super(object);
        cloudPolicy = object.optString("cloud_policy", null);
        // The whole response object is handed to the list helper, rather than an extracted array.
        files = SearchFileInfoV6BeanList.fromJsonObject(object);
        // A missing numeric key reads as 0, so a status of 0 cannot be told apart from an absent
        // status.
        status = object.optInt("status");
        conSwitch = object.optInt("switch");
        total = object.optInt("total");
        extendedRecallKeywords = object.optString("extended_recall_keywords", null);
    }

    public static FileSearchV6RespBean fromJsonObject(JSONObject object) throws JSONException {
        if (object == null) return null;
        return new FileSearchV6RespBean(object);
    }
}
