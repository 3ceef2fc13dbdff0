package cn.norvavio.yunkit.model.v3.tags;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Pairs a tag definition with its item. Either part may be null when it was built from values
 * or when the JSON lacks it.
 */
public class TagInfo extends YunData {
    @Expose
    @SerializedName("tag")
    public final TagData tagInfo;

    @Expose
    @SerializedName("item")
    public final TagItem tagItem;

    public TagInfo(TagData tagInfo, TagItem tagItem) {
        super(EMPTY_JSON);
        this.tagInfo = tagInfo;
        this.tagItem = tagItem;
    }

    /**
     * TagData.fromJsonObject returns null for a missing "tag". A missing "item" object leaves
     * tagItem null.
     */
    public TagInfo(JSONObject json) throws JSONException {
        super(json);
        tagInfo = TagData.fromJsonObject(json.optJSONObject("tag"));
        tagItem = json.optJSONObject("item") == null ? null : TagItem.fromJsonObject(json.optJSONObject("item"));
    }

    public static TagInfo fromJsonObject(JSONObject json) throws JSONException {
        return new TagInfo(json);
    }
}
