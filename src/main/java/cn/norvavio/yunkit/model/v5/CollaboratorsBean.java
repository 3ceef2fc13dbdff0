/*
 * One collaborator entry with id, corpid, status, name, account, avatar, permission and an extends
 * object, all public fields bound to JSON keys. fromJsonObject parses it from a JSONObject through
 * a freshly built converter.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import unnamed.JsonConverterBuilder;
import com.google.gson.annotations.SerializedName;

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
	@SerializedName("id")
	@Expose
	public int id;
	@SerializedName("corpid")
	@Expose
	public int corpid;
	@SerializedName("status")
	@Expose
	public String status;
	@SerializedName("name")
	@Expose
	public String name;
	@SerializedName("account")
	@Expose
	public String account;
	/**
	 * Named extendsX because extends is a reserved Java word; the annotation keeps the JSON key
	 * extends.
	 */
	@SerializedName("extends")
	@Expose
	public ExtendsBean extendsX;
	@SerializedName("avatar")
	@Expose
	public String avatar;
	@SerializedName("permission")
	@Expose
	public String permission;

	public static CollaboratorsBean fromJsonObject(JSONObject jsonObject) {
		String jsonStr = jsonObject.toString();
		JsonConverterBuilder builder = new JsonConverterBuilder();
		builder.configure();
		return builder.build().fromJson(jsonStr, CollaboratorsBean.class);
	}

	/**
	 * Declares no fields, so none of the contents of the extends object are kept.
	 */
	public static class ExtendsBean extends YunData {
		private static final long serialVersionUID = 1560494525675788146L;

	}


}
