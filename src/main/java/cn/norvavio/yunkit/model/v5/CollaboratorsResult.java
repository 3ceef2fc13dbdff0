package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

public class CollaboratorsResult extends YunData {

	@SerializedKey("failList")
	@Exported
	public List<FailMsg> failMsgList;

	/**
	 * Plain type, not a YunData. Fields are final and set only through the constructors.
	 */
	public static class FailMsg {
		@SerializedKey("result")
		@Exported
		public final String result;
		@SerializedKey("msg")
		@Exported
		public final String msg;
		@SerializedKey("userid")
		@Exported
		public final String userId;
		@SerializedKey("name")
		@Exported
		public final String name;

		/**
		 * Missing keys read as empty strings. A null object throws.
		 */
		public FailMsg(JSONObject jsonObject) {
			result = jsonObject.optString("result");
			msg = jsonObject.optString("msg");
			userId = jsonObject.optString("userId");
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
