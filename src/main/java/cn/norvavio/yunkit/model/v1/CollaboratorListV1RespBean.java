package cn.norvavio.yunkit.model.v1;

import java.util.Map;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Same envelope as the other v1 responses, but here data maps string keys to collaborator data.
 * There are no setters or constructor.
 */
public class CollaboratorListV1RespBean {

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
    private Map<String, CollaboratorV1Data> data;

    public int getCode() {
        return code;
    }

    public Map<String, CollaboratorV1Data> getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public int getUcode() {
        return ucode;
    }
}
