package cn.norvavio.yunkit.model.v3.tags;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * A tagged object with its tag, file, link and group. corpId is a long here, and non-numeric
 * values read as 0.
 */
public class TagObjectInfo extends YunData {
    @Exported
    @SerializedKey("id")
    public final String id;

    @Exported
    @SerializedKey("userid")
    public final String userId;

    @Exported
    @SerializedKey("groupid")
    public final String groupId;

    @Exported
    @SerializedKey("corpid")
    public final long corpId;

    @Exported
    @SerializedKey("fileid")
    public final String fileId;

    @Exported
    @SerializedKey("ctime")
    public final long ctime;

    @Exported
    @SerializedKey("atime")
    public final long atime;

    @Exported
    @SerializedKey("source")
    public final String source;

    @Exported
    @SerializedKey("desc")
    public final String desc;

    @Exported
    @SerializedKey("tag")
    public final TagData tagInfo;

    @Exported
    @SerializedKey("file")
    public final TagFileInfo fileInfo;

    @Exported
    @SerializedKey("link")
    public final TagLinkInfo linkInfo;

    @Exported
    @SerializedKey("group")
    public final TagGroupInfo groupInfo;

    @Exported
    @SerializedKey("group_source")
    public final String groupSource;

    @Exported
    @SerializedKey("group_type")
    public final String groupType;


    /**
     * corpId defaults to 0, and groupType and groupSource default to null.
     */
    public TagObjectInfo(String id, String userId, long ctime, long atime, String groupId, String fileId, String source, String desc, TagData tagInfo, TagFileInfo fileInfo, TagLinkInfo linkInfo, TagGroupInfo groupInfo) {
        this(id, userId, ctime, atime, groupId, 0L, fileId, source, desc, tagInfo, fileInfo, linkInfo, groupInfo);
    }

    public TagObjectInfo(String id, String userId, long ctime, long atime, String groupId, long corpId, String fileId, String source, String desc, TagData tagInfo, TagFileInfo fileInfo, TagLinkInfo linkInfo, TagGroupInfo groupInfo) {
        this(id, userId, ctime, atime, groupId, corpId, fileId, source, desc, null, tagInfo, fileInfo, linkInfo, groupInfo, null);
    }

    /**
     * groupType comes before tagInfo but groupSource comes last, so string arguments are easy to
     * swap without a compile error.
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
        corpId = json.optLong("corpid");
        fileId = json.optString("fileid");
        ctime = json.optLong("ctime");
        atime = json.optLong("atime");
        source = json.optString("source");
        desc = json.optString("desc");
        // Each nested part is null when its key is absent or is not an object.
        tagInfo = TagData.fromJsonObject(json.optJSONObject("tag"));
        fileInfo = TagFileInfo.fromJsonObject(json.optJSONObject("file"));
        linkInfo = TagLinkInfo.fromJsonObject(json.optJSONObject("link"));
        groupInfo = TagGroupInfo.fromJsonObject(json.optJSONObject("group"));
        // Missing keys give "" here, while the value constructors give null.
        groupSource = json.optString("group_source");
        groupType = json.optString("group_type");
    }

    /**
     * No null guard: callers must pass a non-null object.
     */
    public static TagObjectInfo fromJsonObject(JSONObject json) throws JSONException {
        return new TagObjectInfo(json);
    }

}
