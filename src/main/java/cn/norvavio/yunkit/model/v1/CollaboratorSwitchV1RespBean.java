package cn.norvavio.yunkit.model.v1;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Envelope for the switch response. code, result and ucode are laid out as in the other v1
 * responses, and data holds only the collaborator_switch flag.
 */
public class CollaboratorSwitchV1RespBean extends YunData {
    @Exported
    @SerializedKey("code")
    private int code;
    @Exported
    @SerializedKey("result")
    private String result;
    @Exported
    @SerializedKey("ucode")
    private int ucode;
    @Exported
    @SerializedKey("data")
    private CollaboratorSwitchV1Data data;

    public CollaboratorSwitchV1RespBean(int code, String result, int ucode, CollaboratorSwitchV1Data data) {
        this.code = code;
        this.result = result;
        this.ucode = ucode;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public CollaboratorSwitchV1Data getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public int getUcode() {
        return ucode;
    }
}
