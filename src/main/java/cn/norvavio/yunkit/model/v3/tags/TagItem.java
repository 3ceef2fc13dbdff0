/*
 * Describes one application of a tag to a file, with its times, ids, source, description and the
 * nested tag definition. The JSON constructor accepts either the item object itself or a wrapper
 * that holds it under "item". The value constructors default corpId to null.
 */
package cn.norvavio.yunkit.model.v3.tags;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TagItem extends YunData {
    @Expose
    @SerializedName("id")
    public final String id;

    @Expose
    @SerializedName("userid")
    public final String userId;

    @Expose
    @SerializedName("ctime")
    public final long ctime;

    @Expose
    @SerializedName("atime")
    public final long atime;

    @Expose
    @SerializedName("groupid")
    public final String groupId;

    @Expose
    @SerializedName("corpid")
    public final String corpId;

    @Expose
    @SerializedName("fileid")
    public final String fileId;

    @Expose
    @SerializedName("source")
    public final String source;

    @Expose
    @SerializedName("desc")
    public final String desc;

    @Expose
    @SerializedName("tag")
    public final TagData tagData;

    /**
     * Behaves like the ten-argument constructor with corpId set to null.
     */
    public TagItem(String id, String userId, long ctime, long atime, String groupId, String fileId, String source, String desc, TagData tagData) {
        this(id, userId, ctime, atime, groupId, null, fileId, source, desc, tagData);
    }

    public TagItem(String id, String userId, long ctime, long atime, String groupId, String corpId, String fileId, String source, String desc, TagData tagData) {
        super(EMPTY_JSON);
        this.id = id;
        this.userId = userId;
        this.ctime = ctime;
        this.atime = atime;
        this.groupId = groupId;
        this.corpId = corpId;
        this.fileId = fileId;
        this.source = source;
        this.desc = desc;
        this.tagData = tagData;
    }

    public TagItem(JSONObject json) throws JSONException {
        super(json);
        // If the argument holds an "item" object, every field below is read from that inner
        // object; otherwise the fields are read from the argument itself. The base class still
        // receives the outer object that was passed in.
        JSONObject item = json.optJSONObject("item");
        if (item != null) {
            json = item;
        }
        id = json.optString("id");
        userId = json.optString("userid");
        ctime = json.optLong("ctime");
        atime = json.optLong("atime");
        groupId = json.optString("groupid");
        corpId = json.optString("corpid");
        fileId = json.optString("fileid");
        source = json.optString("source");
        desc = json.optString("desc");
        // Reads "tag" from whichever object was chosen above, and TagData.fromJsonObject turns an
        // absent tag into null.
        tagData = TagData.fromJsonObject(json.optJSONObject("tag"));
    }

    /**
     * There is no null check here, so the argument must be non-null or the constructor throws a
     * NullPointerException.
     */
    public static TagItem fromJsonObject(JSONObject json) throws JSONException{
        return new TagItem(json);
    }
}
