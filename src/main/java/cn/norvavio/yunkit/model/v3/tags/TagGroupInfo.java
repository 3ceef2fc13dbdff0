/*
 * Describes the group a tagged file belongs to, with its name, role, type and modification time.
 * The value constructors chain from four to six arguments, defaulting corpId to null and mtime to
 * 0. The JSON constructor reads every key with opt calls.
 */
package cn.norvavio.yunkit.model.v3.tags;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TagGroupInfo extends YunData {
    @Expose
    @SerializedName("groupid")
    public final String groupId;

    @Expose
    @SerializedName("corpid")
    public final String corpId;

    @Expose
    @SerializedName("name")
    public final String name;

    @Expose
    @SerializedName("role")
    public final String role;

    @Expose
    @SerializedName("type")
    public final String type;

    @Expose
    @SerializedName("mtime")
    public final long mtime;

    /**
     * For example, new TagGroupInfo("g1", "n", "r", "t") ends with corpId null and mtime 0L.
     */
    public TagGroupInfo(String groupId, String name, String role, String type) {
        this(groupId, null, name, role, type);
    }

    public TagGroupInfo(String groupId, String corpId, String name, String role, String type) {
        this(groupId, corpId, name, role, type, 0L);
    }

    public TagGroupInfo(String groupId, String corpId, String name, String role, String type, long mtime) {
        super(EMPTY_JSON);
        this.groupId = groupId;
        this.corpId = corpId;
        this.name = name;
        this.role = role;
        this.type = type;
        this.mtime = mtime;
    }

    /**
     * Missing strings become empty rather than null, and a missing mtime becomes 0.
     */
    public TagGroupInfo(JSONObject json) throws JSONException {
        super(json);
        groupId = json.optString("groupid");
        corpId = json.optString("corpid");
        name = json.optString("name");
        role = json.optString("role");
        type = json.optString("type");
        mtime = json.optLong("mtime");
    }

    /**
     * Returns null for null input, so TagObjectInfo's group field stays null when "group" is
     * absent.
     */
    public static TagGroupInfo fromJsonObject(JSONObject json) throws JSONException {
        return json == null ? null : new TagGroupInfo(json);
    }
}
