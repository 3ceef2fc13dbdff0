/*
 * Describes a tagged object in full: the tag item's own ids and times plus the nested tag, file,
 * link and group records. The value constructors chain from twelve to thirteen to fifteen
 * arguments, defaulting corpId to 0 and groupType and groupSource to null. The JSON constructor
 * reads each nested record through that record's fromJsonObject, which yields null when the object
 * is absent. TagObjectInfos builds one instance for each "item_list" element.
 */
package cn.norvavio.yunkit.model.v3.tags;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TagObjectInfo extends YunData {
    @Expose
    @SerializedName("id")
    public final String id;

    @Expose
    @SerializedName("userid")
    public final String userId;

    @Expose
    @SerializedName("groupid")
    public final String groupId;

    /**
     * Stored as a long here, while TagFileInfo, TagGroupInfo and TagItem keep corpid as a String.
     */
    @Expose
    @SerializedName("corpid")
    public final long corpId;

    @Expose
    @SerializedName("fileid")
    public final String fileId;

    @Expose
    @SerializedName("ctime")
    public final long ctime;

    @Expose
    @SerializedName("atime")
    public final long atime;

    @Expose
    @SerializedName("source")
    public final String source;

    @Expose
    @SerializedName("desc")
    public final String desc;

    @Expose
    @SerializedName("tag")
    public final TagData tagInfo;

    @Expose
    @SerializedName("file")
    public final TagFileInfo fileInfo;

    @Expose
    @SerializedName("link")
    public final TagLinkInfo linkInfo;

    @Expose
    @SerializedName("group")
    public final TagGroupInfo groupInfo;

    @Expose
    @SerializedName("group_source")
    public final String groupSource;

    @Expose
    @SerializedName("group_type")
    public final String groupType;


    /**
     * For example, a call through this constructor ends with corpId 0L and with groupType and
     * groupSource null after two delegations.
     */
    public TagObjectInfo(String id, String userId, long ctime, long atime, String groupId, String fileId, String source, String desc, TagData tagInfo, TagFileInfo fileInfo, TagLinkInfo linkInfo, TagGroupInfo groupInfo) {
        this(id, userId, ctime, atime, groupId, 0L, fileId, source, desc, tagInfo, fileInfo, linkInfo, groupInfo);
    }

    public TagObjectInfo(String id, String userId, long ctime, long atime, String groupId, long corpId, String fileId, String source, String desc, TagData tagInfo, TagFileInfo fileInfo, TagLinkInfo linkInfo, TagGroupInfo groupInfo) {
        this(id, userId, ctime, atime, groupId, corpId, fileId, source, desc, null, tagInfo, fileInfo, linkInfo, groupInfo, null);
    }

    /**
     * The argument order differs from the field order: groupType comes after desc and groupSource
     * comes last. Swapping the two at a call site still compiles, because both are Strings.
     */
    public TagObjectInfo(String id, String userId, long ctime, long atime, String groupId, long corpId, String fileId, String source, String desc, String groupType, TagData tagInfo, TagFileInfo fileInfo, TagLinkInfo linkInfo, TagGroupInfo groupInfo, String groupSource) {
        super(EMPTY_JSON);
        this.id = id;
        this.userId = userId;
        this.groupId = groupId;
        this.corpId = corpId;
        this.fileId = fileId;
        this.ctime = ctime;
        this.atime = atime;
        this.source = source;
        this.desc = desc;
        this.tagInfo = tagInfo;
        this.fileInfo = fileInfo;
        this.linkInfo = linkInfo;
        this.groupInfo = groupInfo;
        this.groupSource = groupSource;
        this.groupType = groupType;
    }

    public TagObjectInfo(JSONObject json) throws JSONException {
        super(json);
        id = json.optString("id");
        userId = json.optString("userid");
        groupId = json.optString("groupid");
        // optLong gives 0 for a missing or non-numeric corpid, which is the same value the shorter
        // constructors default to.
        corpId = json.optLong("corpid");
        fileId = json.optString("fileid");
        ctime = json.optLong("ctime");
        atime = json.optLong("atime");
        source = json.optString("source");
        desc = json.optString("desc");
        tagInfo = TagData.fromJsonObject(json.optJSONObject("tag"));
        fileInfo = TagFileInfo.fromJsonObject(json.optJSONObject("file"));
        linkInfo = TagLinkInfo.fromJsonObject(json.optJSONObject("link"));
        groupInfo = TagGroupInfo.fromJsonObject(json.optJSONObject("group"));
        // These become empty strings when their keys are missing, whereas value-built instances
        // default them to null.
        groupSource = json.optString("group_source");
        groupType = json.optString("group_type");
    }

    /**
     * There is no null check, so callers must pass a non-null object.
     */
    public static TagObjectInfo fromJsonObject(JSONObject json) throws JSONException {
        return new TagObjectInfo(json);
    }

}
