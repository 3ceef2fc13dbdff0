/*
 * Wraps a collaborator switch result in a code, result and ucode envelope, with data holding a
 * CollaboratorSwitchV1Data. Fields are filled either by Gson from the serialized names or by the
 * all-args constructor. After that they are read-only, because the class has only getters.
 */
package cn.norvavio.yunkit.model.v1;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CollaboratorSwitchV1RespBean extends YunData {
    @Expose
    @SerializedName("code")
    private int code;
    @Expose
    @SerializedName("result")
    private String result;
    @Expose
    @SerializedName("ucode")
    private int ucode;
    /**
     * If the data key is absent, this stays null, so getData can return null.
     */
    @Expose
    @SerializedName("data")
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
