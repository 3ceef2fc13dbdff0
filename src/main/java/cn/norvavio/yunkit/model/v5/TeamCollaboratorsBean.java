package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;
import unnamed.JsonConverterBuilder;

public class TeamCollaboratorsBean extends YunData {
    private static final long serialVersionUID = -5205411077557535210L;
    @Exported
    @SerializedKey("name")
    public String name;
    @Exported
    @SerializedKey("permission")
    public String permission;
    @Exported
    @SerializedKey("team_id")
    public String team_id;
    @Exported
    @SerializedKey("team_type")
    public String team_type;

    public static TeamCollaboratorsBean fromJsonObject(JSONObject jsonObject) {
        String json = jsonObject.toString();
        JsonConverterBuilder builder = new JsonConverterBuilder();
        builder.excludeUnexportedFields();
        return (TeamCollaboratorsBean) builder.create().fromJson(json, TeamCollaboratorsBean.class);
    }
}
