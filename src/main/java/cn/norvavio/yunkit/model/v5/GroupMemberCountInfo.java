/*
 * Carries a group's id with its current member count and member limit, filled either from a
 * JSONObject or left at their defaults by the no-argument constructor.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupMemberCountInfo extends YunData {

	@Expose
	@SerializedName("groupid")
	public String groupid;
	@Expose
	@SerializedName("member_count")
	public long member_count;
	@Expose
	@SerializedName("member_count_limit")
	public long member_count_limit;

	/**
	 * optLong gives 0 for a missing count, and the group id is read as a string even when the JSON
	 * holds a number.
	 */
	public GroupMemberCountInfo(JSONObject object) {
		super(object);
		groupid = object.optString("groupid");
		member_count = object.optLong("member_count");
		member_count_limit = object.optLong("member_count_limit");
	}

	/**
	 * Returns null for a null object, otherwise a new instance built by the JSONObject
	 * constructor; no state of the receiver is read.
	 */
	public GroupMemberCountInfo fromJsom(JSONObject object) {
		if (object == null)
			return null;
		return new GroupMemberCountInfo(object);
	}

	public GroupMemberCountInfo() {}

}
