/*
 * Gson-bound response envelope holding a code, a result string, a ucode, and a map from string
 * keys to CollaboratorV1Data. Values are read through getters only.
 */
package cn.norvavio.yunkit.model.v1;

import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CollaboratorListV1RespBean {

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
     * Each map value is bound as a full CollaboratorV1Data, so one response can carry several
     * collaborator lists under different keys.
     */
    @Expose
    @SerializedName("data")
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
