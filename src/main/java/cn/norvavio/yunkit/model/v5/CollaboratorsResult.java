/*
 * Holds a list of per-user failure messages read from the failList key. Each FailMsg stores
 * result, msg, userid and name strings, filled either from a JSONObject or directly through the
 * four-argument constructor.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CollaboratorsResult extends YunData {

	@SerializedName("failList")
	@Expose
	public List<FailMsg> failMsgList;

	public static class FailMsg {
		@SerializedName("result")
		@Expose
		public final String result;
		@SerializedName("msg")
		@Expose
		public final String msg;
		@SerializedName("userid")
		@Expose
		public final String userId;
		@SerializedName("name")
		@Expose
		public final String name;

		/**
		 * Missing keys read as empty strings; a null jsonObject throws NullPointerException on the
		 * first optString call.
		 */
		public FailMsg(JSONObject jsonObject) {
			result = jsonObject.optString("result");
			msg = jsonObject.optString("msg");
			userId = jsonObject.optString("userid");
			name = jsonObject.optString("name");
		}

		public FailMsg(String result, String msg, String userId, String name) {
			this.result = result;
			this.msg = msg;
			this.userId = userId;
			this.name = name;
		}
	}
}
