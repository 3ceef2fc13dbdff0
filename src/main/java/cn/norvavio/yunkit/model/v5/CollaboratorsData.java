/*
 * Holds collaborator data built by hand from an org.json object: a next value, a result string,
 * and two Collaborator lists read from the collaborators and team_collaborators arrays. The static
 * factory maps a null input to null, and CollaboratorsResp uses it for its data part.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.plus.Collaborator;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CollaboratorsData extends YunData {
    @SerializedName("next")
    private int next;
    @SerializedName("result")
    private String result;
    @SerializedName("collaborators")
    @Expose
    private List<Collaborator> collaborators;
    @SerializedName("team_collaborators")
    private List<Collaborator> teamCollaborators;

    public CollaboratorsData(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // optInt gives 0 and optString an empty string when the key is missing.
        next = jsonObject.optInt("next");
        result = jsonObject.optString("result");
        // optJSONArray passes null when the key is absent or not an array, and
        // Collaborator.getListFromJson decides the result in that case.
        collaborators =
                Collaborator.getListFromJson(jsonObject.optJSONArray("collaborators"));
        teamCollaborators =
                Collaborator.getListFromJson(jsonObject.optJSONArray("team_collaborators"));
    }

    public static CollaboratorsData fromJsonObject(JSONObject jsonObject)
            throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        return new CollaboratorsData(jsonObject);
    }

    public List<Collaborator> getCollaborators() {
        return collaborators;
    }

    public int getNext() {
        return next;
    }

    public String getResult() {
        return result;
    }

    public List<Collaborator> getTeamCollaborators() {
        return teamCollaborators;
    }

    public void setCollaborators(List<Collaborator> collaborators) {
        this.collaborators = collaborators;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTeamCollaborators(List<Collaborator> teamCollaborators) {
        this.teamCollaborators = teamCollaborators;
    }
}
