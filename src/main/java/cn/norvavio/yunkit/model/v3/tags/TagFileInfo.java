/*
 * Describes the file a tag points at: its ids, name, type, size, modification time, path, link
 * group and creator. The seven- and nine-argument constructors delegate to the ten-argument one,
 * passing null for corpId, linkgroupid and creator as needed. The JSON constructor reads each
 * field itself, and TagObjectInfo uses it for a tag's "file" object.
 */
package cn.norvavio.yunkit.model.v3.tags;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v3.links.LinkCreator;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A tagged file. fsize is a long, so sizes of 2 GiB and more fit.
 */
public class TagFileInfo extends YunData {
    @Expose
    @SerializedName("fileid")
    public final String fileId;

    @Expose
    @SerializedName("groupid")
    public final String groupId;

    @Expose
    @SerializedName("corpid")
    public final String corpId;

    @Expose
    @SerializedName("fname")
    public final String fname;

    @Expose
    @SerializedName("ftype")
    public final String ftype;

    @Expose
    @SerializedName("fsize")
    public final long fsize;

    @Expose
    @SerializedName("mtime")
    public final long mtime;

    @Expose
    @SerializedName("path")
    public final String path;

    @Expose
    @SerializedName("linkgroupid")
    public final String linkgroupid;

    @Expose
    @SerializedName("creator")
    public final LinkCreator creator;

    /**
     * Leaves corpId and linkgroupid null, and through the next constructor leaves creator null as
     * well.
     */
    public TagFileInfo(String fileId, String groupId, String fname, String ftype, long fsize, long mtime, String path) {
        this(fileId, groupId, null, fname, ftype, fsize, mtime, path, null);
    }

    public TagFileInfo(String fileId, String groupId, String corpId, String fname, String ftype, long fsize, long mtime, String path, String linkgroupid) {
        this(fileId, groupId, corpId, fname, ftype, fsize, mtime, path, linkgroupid, null);
    }

    public TagFileInfo(String fileId, String groupId, String corpId, String fname, String ftype, long fsize, long mtime, String path, String linkgroupid, LinkCreator creator) {
        // EMPTY_JSON goes to the base class because a value-built instance has no source JSON.
        super(EMPTY_JSON);
        this.fileId = fileId;
        this.groupId = groupId;
        this.corpId = corpId;
        this.fname = fname;
        this.ftype = ftype;
        this.fsize = fsize;
        this.mtime = mtime;
        this.path = path;
        this.linkgroupid = linkgroupid;
        this.creator = creator;
    }

    public TagFileInfo(JSONObject json) throws JSONException {
        super(json);
        // Missing string keys become empty strings here, while the value constructors can leave
        // the same fields null, so callers should handle both cases.
        fileId = json.optString("fileid");
        groupId = json.optString("groupid");
        corpId = json.optString("corpid");
        fname = json.optString("fname");
        ftype = json.optString("ftype");
        fsize = json.optLong("fsize");
        mtime = json.optLong("mtime");
        path = json.optString("path");
        linkgroupid = json.optString("linkgroupid");
        // This local variable shadows the field, which is why the assignment uses this.creator. An
        // absent or non-object "creator" gives null.
        JSONObject creator = json.optJSONObject("creator");
        this.creator = creator != null ? LinkCreator.fromJsonObject(creator) : null;
    }

    /**
     * Returns null for null input, which lets TagObjectInfo pass optJSONObject("file") straight
     * through.
     */
    public static TagFileInfo fromJsonObject(JSONObject json) throws JSONException {
        return json == null ? null : new TagFileInfo(json);
    }
}
