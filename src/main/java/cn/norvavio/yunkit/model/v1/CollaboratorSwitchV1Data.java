package cn.norvavio.yunkit.model.v1;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Carries only the collaborator_switch flag, which is the same key CollaboratorV1Data also reads.
 */
public class CollaboratorSwitchV1Data extends YunData {
    public CollaboratorSwitchV1Data(boolean collaboratorSwitch) {
        this.collaboratorSwitch = collaboratorSwitch;
    }

    @Exported
    @SerializedKey("collaborator_switch")
    private boolean collaboratorSwitch;

    public boolean isCollaboratorSwitch() {
        return collaboratorSwitch;
    }
}
