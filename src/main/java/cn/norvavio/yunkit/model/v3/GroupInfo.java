/*
 * Holds one group's details and builds them from several sources: an org.json object, explicit
 * arguments, or a v7 doclib item, company or group. The JSON constructor reads every key with opt*
 * calls, so absent keys become 0, false or an empty string instead of failing. The v7 constructors
 * fill the fields that the v7 models lack with null, false, an empty string or -1. The static
 * fromJsonObject and fromJsonArray wrap the JSON constructor for single objects and arrays. The
 * Gson annotations bind each exposed field to the key the JSON constructor reads, except _default,
 * whose primary key is "_default".
 */
package cn.norvavio.yunkit.model.v3;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v7.DataConvertHelper;
import cn.norvavio.yunkit.model.v7.company.CompanyInfoV7;
import cn.norvavio.yunkit.model.v7.doclib.DoclibItem;
import cn.norvavio.yunkit.model.v7.group.GroupInfoV7;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupInfo extends YunData {
    private static final long serialVersionUID = 1352375937208909084L;
    /**
     * Marked deprecated, but getGroupId still returns this same value.
     */
    @Expose
    @SerializedName("id")
    @Deprecated
    public final long id;
    @Expose
    @SerializedName("corpid")
    public final long corpid;
    @Expose
    @SerializedName("name")
    public final String name;
    @Expose
    @SerializedName("type")
    public final String type;
    @Expose
    @SerializedName("default_type")
    public final String default_type;
    /**
     * Gson writes this under "_default" and also accepts "default" on reading, while the JSON
     * constructor reads only "default".
     */
    @Expose
    @SerializedName(value = "_default", alternate = {"default"})
    public final boolean _default;
    @Expose
    @SerializedName("ctime")
    public final long ctime;
    @Expose
    @SerializedName("mtime")
    public final long mtime;
    @Expose
    @SerializedName("creator")
    public final GroupCreator creator;
    /**
     * Unlike most fields this one is not final, so a caller can update the count after
     * construction.
     */
    @Expose
    @SerializedName("member_count")
    public long member_count;
    @Expose
    @SerializedName("member_count_limit")
    public final long member_count_limit;
    @Expose
    @SerializedName("recent_members")
    public final ArrayList<GroupMember> recent_members;
    @Expose
    @SerializedName("user_role")
    public final String user_role;
    @Expose
    @SerializedName("event_alert")
    public final long event_alert;
    @Expose
    @SerializedName("secure")
    public final boolean secure;
    @Expose
    @SerializedName("company_name")
    public final String company_name;

    @Expose
    @SerializedName("group_type")
    public final String groupType;

    /**
     * Private and read only through isForbidden; every constructor except the JSON one sets it to
     * false.
     */
    @Expose
    @SerializedName("forbid_flag")
    private final boolean forbidFlag;

    @Expose
    @SerializedName("allotee_id")
    public long alloteeId;

    @Expose
    @SerializedName("allotee_type")
    public String alloteeType;

    @Expose
    @SerializedName("admin_file_perm")
    public boolean adminFilePerm;

    @Expose
    @SerializedName("external_type")
    public int externalType;

    @Expose
    @SerializedName("pinned")
    public boolean pinned;

    /**
     * Unlike the other instance fields it has no Gson annotations. Only the DoclibItem constructor
     * sets it; elsewhere it stays 0.
     */
    public long driveId;
    @Expose
    @SerializedName("expire_time")
    public long expireTime;
    @Expose
    @SerializedName("period")
    public int period;

    /**
     * Hands the object to YunData first, then reads each key with opt*, so a missing key yields 0,
     * false or an empty string rather than a JSONException.
     */
    public GroupInfo(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        id = jsonObject.optLong("id");
        corpid = jsonObject.optLong("corpid");
        name = jsonObject.optString("name");
        type = jsonObject.optString("type");
        default_type = jsonObject.optString("default_type");
        _default = jsonObject.optBoolean("default");
        ctime = jsonObject.optLong("ctime");
        mtime = jsonObject.optLong("mtime");
        creator = GroupCreator.fromJsonObject(jsonObject.optJSONObject("creator"));
        member_count = jsonObject.optLong("member_count");
        member_count_limit = jsonObject.optLong("member_count_limit");
        // recent_members is null, not an empty list, when the key is absent, because
        // GroupMember.fromJsonArray returns null for a null array.
        recent_members = GroupMember.fromJsonArray(jsonObject.optJSONArray("recent_members"));
        user_role = jsonObject.optString("user_role");
        event_alert = jsonObject.optLong("event_alert");
        secure = jsonObject.optBoolean("secure");
        company_name = jsonObject.optString("company_name");
        groupType = jsonObject.optString("group_type");
        adminFilePerm = jsonObject.optBoolean("admin_file_perm");
        forbidFlag = jsonObject.optBoolean("forbid_flag");
        externalType = jsonObject.optInt("external_type");
        pinned = jsonObject.optBoolean("pinned");
        expireTime = jsonObject.optLong("expire_time");
        period = jsonObject.optInt("period");
        alloteeId = jsonObject.optLong("allotee_id");
        alloteeType = jsonObject.optString("allotee_type");
    }

    /**
     * Delegates with an empty company name.
     */
    @Deprecated
    public GroupInfo(long id, long corpid, String name, String type, String default_type, boolean _default, long ctime, long mtime, GroupCreator creator, long member_count, long member_count_limit, ArrayList<GroupMember> recent_members, String user_role, long event_alert, boolean secure) {
        this(id, corpid, name, type, default_type, _default, ctime, mtime, creator, member_count, member_count_limit, recent_members, user_role, event_alert, secure, "");
    }

    /**
     * Delegates with alloteeId 0 and alloteeType "group".
     */
    @Deprecated
    public GroupInfo(long id, long corpid, String name, String type, String default_type, boolean _default, long ctime, long mtime, GroupCreator creator, long member_count, long member_count_limit, ArrayList<GroupMember> recent_members, String user_role, long event_alert, boolean secure, String company_name) {
        this(id, corpid, name, type, default_type, _default, ctime, mtime, creator, member_count, member_count_limit,
                recent_members, user_role, event_alert, secure, company_name, 0, "group");
    }

    /**
     * Passes EMPTY_JSON to YunData and forces groupType to "" and forbidFlag to false. Fields
     * without a parameter (adminFilePerm, externalType, pinned, driveId, expireTime, period) keep
     * Java defaults, so externalType is 0 here, whereas the v7 constructors set it to -1.
     */
    public GroupInfo(long id, long corpid, String name, String type, String default_type, boolean _default, long ctime,
                     long mtime, GroupCreator creator, long member_count, long member_count_limit,
                     ArrayList<GroupMember> recent_members,
                     String user_role, long event_alert, boolean secure, String company_name,
                     long alloteeId, String alloteeType) {
        super(EMPTY_JSON);
        this.id = id;
        this.corpid = corpid;
        this.name = name;
        this.type = type;
        this.default_type = default_type;
        this._default = _default;
        this.ctime = ctime;
        this.mtime = mtime;
        this.creator = creator;
        this.member_count = member_count;
        this.member_count_limit = member_count_limit;
        this.recent_members = recent_members;
        this.user_role = user_role;
        this.event_alert = event_alert;
        this.secure = secure;
        this.company_name = company_name;
        this.groupType = "";
        this.forbidFlag = false;
        this.alloteeId = alloteeId;
        this.alloteeType = alloteeType;
    }

    /**
     * The array must not be null. The list is presized to the array length, and each element is
     * read with getJSONObject, so one element that is not an object throws JSONException and no
     * list is returned.
     */
    public static ArrayList<GroupInfo> fromJsonArray(JSONArray jsonArray) throws JSONException {
        ArrayList<GroupInfo> groupInfos = new ArrayList<GroupInfo>(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            groupInfos.add(fromJsonObject(jsonArray.getJSONObject(i)));
        }
        return groupInfos;
    }

    /**
     * Returns null for null input instead of throwing.
     */
    public static GroupInfo fromJsonObject(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) return null;
        return new GroupInfo(jsonObject);
    }

    public long getGroupId() {
        return id;
    }

    public boolean isForbidden() {
        return forbidFlag;
    }

    /**
     * Group fields come from doclib.group, creator and driveId from doclib.drive, user_role from
     * doclib.userRole through DataConvertHelper.getRoleFromV7, and pinned from the item, so
     * doclib, its group and its drive must all be non-null. groupType repeats the v7 group type
     * that also fills type. No super call is written, so YunData's no-argument constructor runs.
     */
    public GroupInfo(DoclibItem doclib) {
        GroupInfoV7 groupV7 = doclib.group;
        id = groupV7.id;
        corpid = groupV7.companyId;
        name = groupV7.name;
        type = groupV7.type;
        default_type = null;
        _default = false;
        ctime = groupV7.ctime;
        mtime = groupV7.mtime;
        creator = GroupCreator.createGroupCreator(doclib.drive.createdBy);
        member_count = doclib.group.memberTotal;
        // member_count_limit and, below, event_alert and externalType get -1 here, while the JSON
        // constructor yields 0 for a missing key, so the two paths give different values for the
        // same absent data.
        member_count_limit = -1;
        recent_members = null;
        user_role = DataConvertHelper.getRoleFromV7(doclib.userRole);
        event_alert = -1;
        secure = false;
        company_name = "";
        this.groupType = doclib.group.type;
        adminFilePerm = false;
        forbidFlag = false;
        externalType = -1;
        this.pinned = doclib.pinned;
        driveId = doclib.drive.id;
    }

    /**
     * Treats a v7 company as a group: the company id fills both id and corpid, member_count is -1
     * as well, and creator and user_role are null.
     */
    public GroupInfo(CompanyInfoV7 companyV7) {
        id = companyV7.id;
        corpid = companyV7.id;
        name = companyV7.name;
        type = companyV7.type;
        default_type = null;
        _default = false;
        ctime = companyV7.ctime;
        mtime = companyV7.mtime;
        creator = null;
        member_count = -1;
        member_count_limit = -1;
        recent_members = null;
        user_role = null;
        event_alert = -1;
        secure = false;
        company_name = "";
        this.groupType = "";
        adminFilePerm = false;
        forbidFlag = false;
        externalType = -1;
        this.pinned = false;
    }

    /**
     * type is null here while groupType is "", unlike the DoclibItem path, which sets both from
     * the v7 type; member_count comes from memberTotal.
     */
    public GroupInfo(GroupInfoV7 group) {
        id = group.id;
        corpid = group.companyId;
        name = group.name;
        type = null;
        default_type = null;
        _default = false;
        ctime = group.ctime;
        mtime = group.mtime;
        creator = null;
        member_count = group.memberTotal;
        member_count_limit = -1;
        recent_members = null;
        user_role = null;
        event_alert = -1;
        secure = false;
        company_name = "";
        this.groupType = "";
        adminFilePerm = false;
        forbidFlag = false;
        externalType = -1;
        this.pinned = false;
    }

    /**
     * Includes only id, corpid, name, user_role and secure.
     */
    @Override
    public String toString() {
        return "GroupInfo{" +
                "id=" + id +
                ", corpid=" + corpid +
                ", name='" + name + '\'' +
                ", user_role='" + user_role + '\'' +
                ", secure=" + secure +
                '}';
    }
}
