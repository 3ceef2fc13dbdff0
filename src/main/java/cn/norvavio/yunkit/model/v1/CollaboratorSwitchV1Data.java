/*
 * Carries a single collaborator_switch flag, which is set either by Gson or by the constructor and
 * read through isCollaboratorSwitch.
 */
package cn.norvavio.yunkit.model.v1;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CollaboratorSwitchV1Data extends YunData {
    public CollaboratorSwitchV1Data(boolean collaboratorSwitch) {
        this.collaboratorSwitch = collaboratorSwitch;
    }

    @Expose
    @SerializedName("collaborator_switch")
    private boolean collaboratorSwitch;

    public boolean isCollaboratorSwitch() {
        return collaboratorSwitch;
    }
}
