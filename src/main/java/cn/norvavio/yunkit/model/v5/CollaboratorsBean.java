package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import unnamed.Exported;
import unnamed.JsonConverterBuilder;
import unnamed.SerializedKey;

public class CollaboratorsBean extends YunData {

	private static final long serialVersionUID = -8075558504674187582L;

	/**
	 * id : 1003
	 * corpid : 102
	 * status : active
	 * extends : {}
	 * avatar : xxxxx/11/111
	 * permission : rw
	 */
	@SerializedKey("id")
	@Exported
	public int id;
	@SerializedKey("corpid")
	@Exported
	public int corpid;
	@SerializedKey("status")
	@Exported
	public String status;
	@SerializedKey("name")
	@Exported
	public String name;
	@SerializedKey("account")
	@Exported
	public String account;
	/**
	 * extends is a Java keyword and cannot be a field name. The key still maps here through
	 * SerializedKey.
	 */
	@SerializedKey("extends")
	@Exported
	public ExtendsBean extendsX;
	@SerializedKey("avatar")
	@Exported
	public String avatar;
	@SerializedKey("permission")
	@Exported
	public String permission;

	/**
	 * Same parse path as CollaboratorListInfo. Null input throws NullPointerException from
	 * toString.
	 */
	public static CollaboratorsBean fromJsonObject(JSONObject jsonObject) {
		String jsonStr = jsonObject.toString();
		JsonConverterBuilder builder = new JsonConverterBuilder();
		builder.configure();
		return builder.build().fromJson(jsonStr, CollaboratorsBean.class);
	}

	/**
	 * Has no fields, so nothing under extends is kept.
	 */
	public static class ExtendsBean extends YunData {
		private static final long serialVersionUID = 1560494525675788146L;

	}


}
