package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.util.GsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

public class FileHistoryInfo extends YunData {
    @SerializedKey("id")
    @Exported
    public final String id;
    @SerializedKey("groupid")
    @Exported
    public final String groupid;
    @SerializedKey("parentid")
    @Exported
    public final String parentid;
    @SerializedKey("fileid")
    @Exported
    public final String fileid;
    @SerializedKey("fname")
    @Exported
    public final String fname;
    @SerializedKey("fsize")
    @Exported
    public final long fsize;
    @SerializedKey("ftype")
    @Exported
    public final String ftype;
    @SerializedKey("fsha")
    @Exported
    public final String fsha;
    @SerializedKey("storeid")
    @Exported
    public final String storeid;
    @SerializedKey("store")
    @Exported
    public final int store;
    @SerializedKey("fver")
    @Exported
    public final long fver;
    @SerializedKey("deleted")
    @Exported
    public final boolean deleted;
    @SerializedKey("reason")
    @Exported
    public final int reason;
    @SerializedKey("creatorId")
    @Exported
    public final String creatorId;
    @SerializedKey("creatorName")
    @Exported
    public final String creatorName;
    @SerializedKey("creatorAvatar")
    @Exported
    public final String creatorAvatar;
    @SerializedKey("creatorCorpid")
    @Exported
    public final String creatorCorpid;
    @SerializedKey("modifierId")
    @Exported
    public final String modifierId;
    @SerializedKey("modifierName")
    @Exported
    public final String modifierName;
    @SerializedKey("modifierAvatar")
    @Exported
    public final String modifierAvatar;
    @SerializedKey("modifierCorpid")
    @Exported
    public final String modifierCorpid;
    /**
     * Stays null when tag_info is absent or fails to parse.
     */
    @SerializedKey("tag_info")
    @Exported
    public HistoryTagInfo tagInfo;
    @SerializedKey("mtime")
    @Exported
    public final long mtime;

    /**
     * Every field is read with an opt method, so absent keys become "" for strings, 0 for numbers
     * and false for deleted. Construction does not fail on missing data.
     */
    public FileHistoryInfo(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        id = jsonObject.optString("id");
        groupid = jsonObject.optString("groupid");
        parentid = jsonObject.optString("parentid");
        fileid = jsonObject.optString("fileid");
        fname = jsonObject.optString("fname");
        fsize = jsonObject.optLong("fsize");
        ftype = jsonObject.optString("ftype");
        fsha = jsonObject.optString("fsha");
        storeid = jsonObject.optString("storeid");
        store = jsonObject.optInt("store");
        fver = jsonObject.optLong("fver");
        deleted = jsonObject.optBoolean("deleted");
        reason = jsonObject.optInt("reason");

        // Creator fields come from a nested "creator" object when present. Otherwise id, name,
        // avatar and corpid are read from the top level, and then creatorId equals the history id
        // read above, since both use the "id" key.
        JSONObject tmp = jsonObject.optJSONObject("creator");
        if (tmp == null) {
            tmp = jsonObject;
        }
        creatorId = tmp.optString("id");
        creatorName = tmp.optString("name");
        creatorAvatar = tmp.optString("avatar");
        creatorCorpid = tmp.optString("corpid");

        // Same fallback for the modifier. When neither nested object is present, modifier and
        // creator fields read the same top-level keys and hold identical values.
        tmp = jsonObject.optJSONObject("modifier");
        if (tmp == null) {
            tmp = jsonObject;
        }
        modifierId = tmp.optString("id");
        modifierName = tmp.optString("name");
        modifierAvatar = tmp.optString("avatar");
        modifierCorpid = tmp.optString("corpid");

        // tag_info is converted back to text and parsed through Gson. Any failure leaves tagInfo
        // null instead of rejecting the whole record.
        try {
            tmp = jsonObject.optJSONObject("tag_info");
            if (tmp != null) {
                tagInfo = (HistoryTagInfo) GsonUtil.getInstance().fromJson(tmp.toString(), HistoryTagInfo.class);
            }
        } catch (Exception ignore) {
        }

        mtime = jsonObject.optLong("mtime");
    }

    public static FileHistoryInfo fromJsonObject(final JSONObject jsonObject) throws JSONException {
        return new FileHistoryInfo(jsonObject);
    }
}
