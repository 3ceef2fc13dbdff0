/*
 * FileInfo subtype for card files that adds the creator's user info, stored in the editor field.
 * fromJsonObject reads the FileInfo keys directly and passes fixed values for the parent
 * parameters that this type does not take from JSON.
 */
package cn.norvavio.yunkit.model.qing;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardFileInfo extends FileInfo {

	private static final long serialVersionUID = -1609543071896336629L;
	/**
	 * The field is named editor but maps the "creator" key and receives the constructor's creator
	 * argument.
	 */
	@Expose
	@SerializedName(value = "creator")
	public QingUserInfo editor;

	public CardFileInfo(String fsha, long ctime, String parent, long fsize,
	                    long fver, String userid, String ftype, String fname,
	                    long mtime, String groupid, String fileid, String userNickname,
	                    QingUserInfo creator) {
		// Passes null, null, null and false for the FileInfo parameters that this constructor does
		// not accept.
		super(null, fsha, ctime, parent, fsize, fver, userid, ftype, fname,
				mtime, groupid, fileid, userNickname, null, null, false);
		this.editor = creator;
	}


	/**
	 * Every key except "user_nickname" is required: get* throws when a key is missing, including a
	 * missing "creator" object. A missing nickname becomes an empty string.
	 */
	public static CardFileInfo fromJsonObject(JSONObject tokenObject) throws JSONException {
		return new CardFileInfo(
				tokenObject.getString("fsha"),
				tokenObject.getLong("ctime"),
				tokenObject.getString("parent"),
				tokenObject.getLong("fsize"),
				tokenObject.getLong("fver"),
				tokenObject.getString("userid"),
				tokenObject.getString("ftype"),
				tokenObject.getString("fname"),
				tokenObject.getLong("mtime"),
				tokenObject.getString("groupid"),
				tokenObject.getString("fileid"),
				tokenObject.optString("user_nickname"),
				QingUserInfo.fromJsonObject(tokenObject.getJSONObject("creator")));
	}

}
