/*
 * Models one group activity event: ids, the event type string, the operator, data_version, ctime,
 * mtime and a data payload. The JSON constructor reads the flat fields, then hands the type and
 * the nested data object to transferType. transferType picks a resource class by type and parses
 * the payload with it. Because data is declared Object, readers must check type or use instanceof
 * before casting. Two value constructors build events without JSON and differ only in whether
 * eventid is supplied.
 */
package cn.norvavio.yunkit.model.v3.events;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 圈子动态消息model
 * */
public class EventsInfo extends YunData {
    private static final long serialVersionUID = -1221795036697018870L;

    /**
     * These strings are compared against the JSON type value in transferType to choose the payload
     * class.
     */
    public static final String TYPE_FILE_CREATE = "file_create";                            // 创建文件
    public static final String TYPE_FILE_UPDATE = "file_update";                            // 更新文件
    public static final String TYPE_FILE_DELETE = "file_delete";                            // 删除文件
    public static final String TYPE_FILE_RECOVER = "file_recover";                          // 恢复文件
    public static final String TYPE_FILE_RENAME = "file_rename";                            // 重命名文件
    public static final String TYPE_FILE_SHIFT_IN = "file_shift_in";                        // 移入文件
    public static final String TYPE_FILE_SHIFT_OUT = "file_shift_out";                      // 移出文件
    public static final String TYPE_FILE_COMMENT = "file_comment";                          // 文件评论
    public static final String TYPE_FILE_SHARE = "file_share";                              // 分享文件
    public static final String TYPE_FILE_SHIFT_DELETE = "file_shift_delete";                // 移入删除文件
    public static final String TYPE_GROUP_CREATE = "group_create";                          // 创建圈子
    public static final String TYPE_GROUP_RENAME = "group_rename";                          // 重命名圈子
    public static final String TYPE_GROUP_MEMBER_ROLE_UPGRADE = "group_member_role_upgrade";    // 圈子角色升级
    public static final String TYPE_GROUP_MEMBER_ROLE_DEGRADE = "group_member_role_degrade";    // 圈子角色降级
    public static final String TYPE_GROUP_MEMBER_ADD = "group_member_add";                  // 添加圈子成员
    public static final String TYPE_GROUP_MEMBER_DELETE = "group_member_delete";            // 删除圈子成员
    public static final String TYPE_GROUP_MEMBER_QUIT = "group_member_quit";                // 成员退出圈子
    public static final String TYPE_GROUP_MEMBER_JOIN_BY_LINK = "group_member_join_by_link";// 通过链接加圈子


    @Expose
    @SerializedName("id")
    public final long id;

    /**
     * eventid is the only non-final field among the parsed ones, which lets the eleven-argument
     * constructor leave it at its default 0.
     */
    @Expose
    @SerializedName("eventid")
    public long eventid;

    @Expose
    @SerializedName("groupid")
    public final long groupid;

    @Expose
    @SerializedName("group_name")
    public final String group_name;

    @Expose
    @SerializedName("fileid")
    public final long fileid;

    @Expose
    @SerializedName("commentid")
    public final long commentid;

    @Expose
    @SerializedName("type")
    public final String type;

    /**
     * Built by OperatorInfo.fromJsonObject from the nested operator object; optJSONObject passes
     * null when that key is absent or not an object.
     */
    @Expose
    @SerializedName("operator")
    public final OperatorInfo operator;

    @Expose
    @SerializedName("data_version")
    public final long data_version;

    /**
     * Its runtime class follows type. FileEventBaseResource covers the plain file types, its
     * subclasses cover rename, comment and share, and the group role, member and rename types get
     * their own classes. Other types, or a missing data object, give null.
     */
    @Expose
    @SerializedName("data")
    public final Object data;

    @Expose
    @SerializedName("ctime")
    public final long ctime;

    @Expose
    @SerializedName("mtime")
    public final long mtime;

    /**
     * type must be read before data, because transferType uses it to decide how to parse the
     * payload.
     */
    public EventsInfo(final JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        this.id = jsonObject.optLong("id");
        this.groupid = jsonObject.optLong("groupid");
        this.eventid = jsonObject.optLong("eventid");
        this.group_name = jsonObject.optString("group_name");
        this.fileid = jsonObject.optLong("fileid");
        this.commentid = jsonObject.optLong("commentid");
        this.type = jsonObject.optString("type");
        this.operator = OperatorInfo.fromJsonObject(jsonObject.optJSONObject("operator"));
        this.data_version = jsonObject.optLong("data_version");
        // An absent type comes back from optString as an empty string, which matches no constant,
        // so data ends up null.
        this.data = transferType(type, jsonObject.optJSONObject("data"));
        this.ctime = jsonObject.optLong("ctime");
        this.mtime = jsonObject.optLong("mtime");
    }

    public static EventsInfo fromJsonObject(final JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        return new EventsInfo(jsonObject);
    }

    /**
     * Returns null when either argument is null, and otherwise dispatches on type. For example,
     * type "file_rename" with {"fname":"a.txt","old_fname":"b.txt"} gives a
     * FileEventRenameResource with those names and fver, ext and parentid all 0.
     */
    private static Object transferType(String type, JSONObject jsonObject) throws JSONException {
        if (jsonObject == null || type == null) {
            return null;
        }

        Object object;
        // These seven file types share one payload shape, so all of them parse into the plain base
        // resource.
        if (TYPE_FILE_CREATE.equals(type) || TYPE_FILE_UPDATE.equals(type)
                || TYPE_FILE_DELETE.equals(type) || TYPE_FILE_RECOVER.equals(type)
                || TYPE_FILE_SHIFT_IN.equals(type) || TYPE_FILE_SHIFT_OUT.equals(type)
                || TYPE_FILE_SHIFT_DELETE.equals(type)) {
            object = FileEventBaseResource.fromJsonObject(jsonObject);
        } else if (TYPE_FILE_RENAME.equals(type)) {
            object = FileEventRenameResource.fromJsonObject(jsonObject);
        } else if (TYPE_FILE_COMMENT.equals(type)) {
            object = FileEventCommentResource.fromJsonObject(jsonObject);
        } else if (TYPE_FILE_SHARE.equals(type)) {
            object = FileEventShareUserResource.fromJsonObject(jsonObject);
        } else if (TYPE_GROUP_MEMBER_ROLE_UPGRADE.equals(type) || TYPE_GROUP_MEMBER_ROLE_DEGRADE.equals(type)) {
            object = GroupEventRoleResource.fromJsonObject(jsonObject);
        } else if (TYPE_GROUP_MEMBER_ADD.equals(type) || TYPE_GROUP_MEMBER_DELETE.equals(type)) {
            object = GroupEventBaseResource.fromJsonObject(jsonObject);
        } else if (TYPE_GROUP_RENAME.equals(type)) {
            object = GroupEventRenameResource.fromJsonObject(jsonObject);
        } else {
            // group_create, group_member_quit, group_member_join_by_link and any unrecognised type
            // reach this branch, so their data is null.
            object = null;
        }

        return object;
    }

    public EventsInfo(long id, long eventid, long groupid, String group_name, long fileid,
                      long commentid, String type, OperatorInfo operator, long data_version, Object data,
                      long ctime, long mtime) {
        // Takes every field, including eventid, and gives the parent EMPTY_JSON because no
        // response object exists.
        super(EMPTY_JSON);
        this.id = id;
        this.eventid = eventid;
        this.groupid = groupid;
        this.group_name = group_name;
        this.fileid = fileid;
        this.commentid = commentid;
        this.type = type;
        this.operator = operator;
        this.data_version = data_version;
        this.data = data;
        this.ctime = ctime;
        this.mtime = mtime;
    }

    public EventsInfo(long id, long groupid, String group_name, long fileid,
                      long commentid, String type, OperatorInfo operator, long data_version, Object data,
                      long ctime, long mtime) {
        // eventid is not assigned here and keeps 0. That compiles only because eventid is
        // non-final; every final field must still be set.
        super(EMPTY_JSON);
        this.id = id;
        this.groupid = groupid;
        this.group_name = group_name;
        this.fileid = fileid;
        this.commentid = commentid;
        this.type = type;
        this.operator = operator;
        this.data_version = data_version;
        this.data = data;
        this.ctime = ctime;
        this.mtime = mtime;
    }

}
