/*
 * Holds the immutable limits for one membership level: storage space, largest file size, group
 * member cap, and personal and corporate group count caps. It reads two JSON shapes. The
 * JSONObject constructor takes "user_space", "file_size_limit" and the three group keys as they
 * stand. fromJsonObjectV2 reads "cloud_space", "filesize_limit" and two user group keys, passes
 * the two sizes through Util.convertM2Byte, and sets the corporate cap to -1. toJsonObject writes
 * the first shape plus "level", which is the form MemberPrivilegeInfos reads back.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.log.YunLog;
import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 不同级别会员的空间、大小限制
 */
public class MemberPrivilegeInfo extends YunData {
    private static final long serialVersionUID = -2708519208620577777L;

    @Expose
    @SerializedName("level")
    public final long level;
    @Expose
    @SerializedName("space")
    public final long space;
    @Expose
    @SerializedName("sizeLimit")
    public final long sizeLimit;        // 文件最大大小
    @Expose
    @SerializedName("memberNumLimit")
    public final long memberNumLimit; // 群组最大人数限制
    @Expose
    @SerializedName("userGroupNumLimit")
    public final long userGroupNumLimit; // 个人最大群组个数限制
    @Expose
    @SerializedName("corpGroupNumLimit")
    public final long corpGroupNumLimit; // 企业最大群组个数限制

    /**
     * All five keys are required; getLong throws JSONException when one is missing or not numeric.
     * The level comes from the caller, not from the JSON.
     */
    public MemberPrivilegeInfo(long level, JSONObject jObject) throws JSONException {
        super(jObject);
        this.level = level;
        this.space = jObject.getLong("user_space");
        this.sizeLimit = jObject.getLong("file_size_limit");
        this.memberNumLimit = jObject.getLong("group_member_num");
        this.userGroupNumLimit = jObject.getLong("user_free_group_num");
        this.corpGroupNumLimit = jObject.getLong("corp_free_group_num");

    }

    /**
     * A null object gives null, so callers can pass an optJSONObject result straight in.
     */
    public static MemberPrivilegeInfo fromJsonObject(long level, JSONObject jObject) throws JSONException {
        if (jObject == null) {
            return null;
        }

        return new MemberPrivilegeInfo(level, jObject);
    }

    /**
     * Null input gives null here too. The V2 payload has no corporate group field, so that limit
     * is set to -1.
     */
    public static MemberPrivilegeInfo fromJsonObjectV2(long level, JSONObject jObject) throws JSONException {
        if (jObject == null)
            return null;
        long space = Util.convertM2Byte(jObject.getLong("cloud_space"));
        long sizeLimit = Util.convertM2Byte(jObject.getLong("filesize_limit"));
        long memberNumLimit = jObject.getLong("user_free_group_member_number");
        long userGroupNumLimit = jObject.getLong("user_free_group_number");
        long corpGroupNumLimit = -1;

        return new MemberPrivilegeInfo(level, space, sizeLimit, memberNumLimit, userGroupNumLimit, corpGroupNumLimit);
    }

    /**
     * Keys mirror the JSONObject constructor, and "level" is added because MemberPrivilegeInfos
     * reads it when restoring. On failure the error is logged and null is returned instead of
     * thrown.
     */
    @Override
    public JSONObject toJsonObject() {
        JSONObject obj = new JSONObject();
        try{
            obj.put("level", level);
            obj.put("user_space", space);
            obj.put("file_size_limit", sizeLimit);
            obj.put("group_member_num", memberNumLimit);
            obj.put("user_free_group_num", userGroupNumLimit);
            obj.put("corp_free_group_num", corpGroupNumLimit);
            return obj;
        } catch (JSONException e) {
            YunLog.getInstance().e(e, "can not convert to json object.");
            return null;
        }
    }

    /**
     * Builds from known values; the V2 parser and the oversea config path use it.
     */
    public MemberPrivilegeInfo(long level, long space, long sizeLimit, long memberNumLimit, long groupNumLimit,
                                     long corpGroupNumLimit) {
        this.level = level;
        this.space = space;
        this.sizeLimit = sizeLimit;
        this.memberNumLimit = memberNumLimit;
        this.userGroupNumLimit = groupNumLimit;
        this.corpGroupNumLimit = corpGroupNumLimit;
    }
}
