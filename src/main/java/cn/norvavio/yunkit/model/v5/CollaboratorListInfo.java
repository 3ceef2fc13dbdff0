/*
 * Collaborator list reply: a next value, a result string, and two lists, one of CollaboratorsBean
 * and one of TeamCollaboratorsBean. It is parsed by turning a JSONObject into text and handing
 * that text to a converter built by JsonConverterBuilder.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import unnamed.JsonConverterBuilder;
import com.google.gson.annotations.SerializedName;

public class CollaboratorListInfo extends YunData {

	private static final long serialVersionUID = -3740244312013672791L;

	/**
	 * next : 40
	 * result : ok
	 * collaborators : [{"id":1003,"corpid":102,"status":"active","extends":{},"avatar":"xxxxx/11/111","permission":"rw"}]
	 * team_collaborators : [{"id":1003,"corpid":102,"status":"active","extends":{},"avatar":"xxxxx/11/111","permission":"rw"}]
	 */
	@SerializedName("next")
	@Expose
	public int next;
	@SerializedName("result")
	@Expose
	public String result;
	@SerializedName("collaborators")
	@Expose
	public List<CollaboratorsBean> collaborators;
	@SerializedName("team_collaborators")
	@Expose
	public List<TeamCollaboratorsBean> team_collaborators;

	/**
	 * Calls toString on the argument directly, so jsonObject must not be null; a new builder is
	 * configured and built on every call.
	 */
	public static CollaboratorListInfo fromJsonObject(JSONObject jsonObject) {
		String jsonStr = jsonObject.toString();
		JsonConverterBuilder builder = new JsonConverterBuilder();
		builder.configure();
		return builder.build().fromJson(jsonStr, CollaboratorListInfo.class);
	}

}
