/*
 * Models a group returned by a search, filled either by Gson through the field annotations or by
 * hand from an org.json object in the JSON constructor. fromJsonObject turns a null object into a
 * null result and otherwise delegates to that constructor. The constructor reads every key with
 * opt calls, so missing keys give 0, false or an empty string instead of failing. The deprecated
 * field-by-field constructors chain the shorter form into the longer one with an empty company
 * name. The forbid flag is kept private and read through isForbidden.
 */
package cn.norvavio.yunkit.model.v6.search;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v3.GroupCreator;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchV6GroupDetail extends YunData {

    private static final long serialVersionUID = 1352375937208909084L;

    @Deprecated
    @Expose
    @SerializedName("id")
    public long id;

    @Expose
    @SerializedName("corpid")
    public long corpId;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("default_type")
    public String defaultType;

    /**
     * Gson accepts this value under either _default or default, while the JSON constructor below
     * reads only the default key, so a payload carrying just _default leaves constDefault false on
     * that path.
     */
    @Expose
    @SerializedName(value = "_default", alternate = {"default"})
    public boolean constDefault;

    @Expose
    @SerializedName("ctime")
    public long ctime;

    @Expose
    @SerializedName("mtime")
    public long mtime;

    @Expose
    @SerializedName("creator")
    public GroupCreator creator;

    @Expose
    @SerializedName("member_count")
    public long memberCount;

    @Expose
    @SerializedName("member_count_limit")
    public long memberCountLimit;

    @Expose
    @SerializedName("recent_members")
    public ArrayList<SearchGroupMember> recentMembers;

    @Expose
    @SerializedName("user_role")
    public String userRole;

    @Expose
    @SerializedName("event_alert")
    public long eventAlert;

    @Expose
    @SerializedName("secure")
    public boolean secure;

    @Expose
    @SerializedName("company_name")
    public String companyName;

    @Expose
    @SerializedName("group_type")
    public String groupType;

    /**
     * Private, unlike the other fields, so callers read it through isForbidden.
     */
    @Expose
    @SerializedName("forbid_flag")
    private boolean forbidFlag;

    @Expose
    @SerializedName("admin_file_perm")
    public boolean adminFilePerm;

    @Deprecated
    public SearchV6GroupDetail(long id, long corpId, String name, String type, String defaultType,
                               boolean constDefault, long ctime, long mtime,
                               GroupCreator creator, long memberCount, long memberCountLimit,
                               ArrayList<SearchGroupMember> recentMembers, String userRole,
                               long eventAlert, boolean secure) {
        // Delegates with an empty company name, so both deprecated forms end with the same field
        // set.
        this(id, corpId, name, type, defaultType, constDefault, ctime, mtime, creator,
                memberCount, memberCountLimit, recentMembers, userRole, eventAlert, secure, "");
    }

    @Deprecated
    public SearchV6GroupDetail(long id, long corpId, String name, String type, String defaultType,
                               boolean constDefault, long ctime, long mtime,
                               GroupCreator creator, long memberCount, long memberCountLimit,
                               ArrayList<SearchGroupMember> recentMembers, String userRole,
                               long eventAlert, boolean secure,
                               String companyName) {
        // There is no source object in this constructor, so the parent receives EMPTY_JSON.
        super(EMPTY_JSON);
        this.id = id;
        this.corpId = corpId;
        this.name = name;
        this.type = type;
        this.defaultType = defaultType;
        this.constDefault = constDefault;
        this.ctime = ctime;
        this.mtime = mtime;
        this.creator = creator;
        this.memberCount = memberCount;
        this.memberCountLimit = memberCountLimit;
        this.recentMembers = recentMembers;
        this.userRole = userRole;
        this.eventAlert = eventAlert;
        this.secure = secure;
        this.companyName = companyName;
        // groupType and forbidFlag have no parameters and are pinned to empty and false;
        // adminFilePerm is not assigned here and keeps the Java default false.
        this.groupType = "";
        this.forbidFlag = false;
    }

    public SearchV6GroupDetail(JSONObject jsonObject) throws JSONException {
        super(jsonObject);

        id = jsonObject.optLong("id");
        corpId = jsonObject.optLong("corpid");
        name = jsonObject.optString("name");
        type = jsonObject.optString("type");
        defaultType = jsonObject.optString("default_type");
        constDefault = jsonObject.optBoolean("default");
        ctime = jsonObject.optLong("ctime");
        mtime = jsonObject.optLong("mtime");
        // optJSONObject yields null when creator is absent or not an object, and that null is
        // passed on to GroupCreator.fromJsonObject.
        creator = GroupCreator.fromJsonObject(jsonObject.optJSONObject("creator"));
        memberCount = jsonObject.optLong("member_count");
        memberCountLimit = jsonObject.optLong("member_count_limit");
        // optJSONArray yields null when recent_members is absent or not an array, and that null
        // goes to SearchGroupMember.fromJsonArray.
        recentMembers = SearchGroupMember.fromJsonArray(jsonObject.optJSONArray("recent_members"));
        userRole = jsonObject.optString("user_role");
        eventAlert = jsonObject.optLong("event_alert");
        secure = jsonObject.optBoolean("secure");
        companyName = jsonObject.optString("company_name");
        groupType = jsonObject.optString("group_type");
        adminFilePerm = jsonObject.optBoolean("admin_file_perm");
        forbidFlag = jsonObject.optBoolean("forbid_flag");
    }

    public static SearchV6GroupDetail fromJsonObject(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        return new SearchV6GroupDetail(jsonObject);
    }

    /**
     * Returns the deprecated id field, giving callers a non-deprecated accessor for it.
     */
    public long getGroupId() {
        return id;
    }

    public boolean isForbidden() {
        return forbidFlag;
    }

    @Override
    public String toString() {
        // Prints only id, corpId, name, userRole and secure; the other fields are left out, and
        // the labels use the JSON spelling for corpid and user_role.
        return "SearchV6GroupDetail{" +
                "id=" + id +
                ", corpid=" + corpId +
                ", name='" + name + '\'' +
                ", user_role='" + userRole + '\'' +
                ", secure=" + secure +
                '}';
    }
}
