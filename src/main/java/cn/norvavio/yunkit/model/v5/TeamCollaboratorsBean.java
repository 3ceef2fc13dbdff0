/*
 * Describes a team collaborator entry with four public strings: name, permission, team id and team
 * type. One is built from a JSONObject by turning it back into text and parsing that text with a
 * freshly built converter.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import unnamed.JsonConverterBuilder;

public class TeamCollaboratorsBean extends YunData {
    private static final long serialVersionUID = -5205411077557535210L;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("permission")
    public String permission;
    @Expose
    @SerializedName("team_id")
    public String team_id;
    @Expose
    @SerializedName("team_type")
    public String team_type;

    public static TeamCollaboratorsBean fromJsonObject(JSONObject jsonObject) {
        // jsonObject must be non-null, because its toString is called before anything else.
        String json = jsonObject.toString();
        JsonConverterBuilder builder = new JsonConverterBuilder();
        builder.excludeUnexportedFields();
        return builder.create().fromJson(json, TeamCollaboratorsBean.class);
    }
}
