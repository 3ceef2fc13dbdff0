/*
 * Response envelope for a collaborator listing, with a code, result text and ucode next to a
 * CollaboratorV1Data payload. It is filled by Gson through the serialized names or by the
 * constructor, and is read through getters only.
 */
package cn.norvavio.yunkit.model.v1;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CollaboratorV1RespBean extends YunData {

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
     * Holds one CollaboratorV1Data directly. CollaboratorListV1RespBean instead maps several of
     * them by string under the same data key.
     */
    @Expose
    @SerializedName("data")
    private CollaboratorV1Data data;

    public CollaboratorV1RespBean(int code, String result, int ucode, CollaboratorV1Data data) {
        this.code = code;
        this.result = result;
        this.ucode = ucode;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public CollaboratorV1Data getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public int getUcode() {
        return ucode;
    }
}
