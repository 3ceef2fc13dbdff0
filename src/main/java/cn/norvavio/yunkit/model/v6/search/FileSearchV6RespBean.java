package cn.norvavio.yunkit.model.v6.search;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Top-level search response. The hits are in files, and the other values sit beside them in the
 * same object.
 */
public class FileSearchV6RespBean extends YunData {
    @Exported
    @SerializedKey("cloud_policy")
    public final String cloudPolicy;

    @Exported
    @SerializedKey("files")
    public final List<SearchFileInfoV6Bean> files;

    @Exported
    @SerializedKey("status")
    public final int status;

    @Exported
    @SerializedKey("switch")
    public final int conSwitch;

    @Exported
    @SerializedKey("total")
    public final int total;

    /**
     * This is the only field that is not final, so it can be changed after parsing.
     */
    @Exported
    @SerializedKey("extended_recall_keywords")
    public String extendedRecallKeywords;

    public FileSearchV6RespBean(JSONObject object) throws JSONException {
        super(object);
        // Unlike the int fields, this stays null when the key is absent.
        cloudPolicy = object.optString("cloud_policy", null);
        // Receives the whole response object, not the "files" array.
        files = SearchFileInfoV6BeanList.fromJsonObject(object);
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
