/*
 * Gson-bound page of collaborators, holding a user list, a total count and a collaborator_switch
 * flag.
 */
package cn.norvavio.yunkit.model.v1;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CollaboratorV1Data extends YunData {
    /**
     * The constructor sets only users and total. collaboratorSwitch stays false unless Gson fills
     * it from JSON.
     */
    public CollaboratorV1Data(List<CollaboratorV1Users> users, int total) {
        this.users = users;
        this.total = total;
    }

    @Expose
    @SerializedName("users")
    private List<CollaboratorV1Users> users;
    @Expose
    @SerializedName("total")
    private int total;

    @Expose
    @SerializedName("collaborator_switch")
    private boolean collaboratorSwitch;

    public int getTotal() {
        return total;
    }

    public List<CollaboratorV1Users> getUsers() {
        return users;
    }

    public boolean isCollaboratorSwitch() {
        return collaboratorSwitch;
    }
}
