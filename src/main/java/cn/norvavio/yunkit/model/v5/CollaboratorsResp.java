/*
 * Wraps a collaborators reply: code, ucode and result fields plus the nested CollaboratorsData,
 * parsed by hand from an org.json object. Missing numeric keys read as 0 and a missing result
 * reads as an empty string.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CollaboratorsResp extends YunData {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("data")
    private CollaboratorsData data;
    @SerializedName("result")
    private String result;
    @SerializedName("ucode")
    private int ucode;

    public CollaboratorsResp(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        code = jsonObject.optInt("code");
        result = jsonObject.optString("result");
        ucode = jsonObject.optInt("ucode");
        // optJSONObject returns null when data is absent or not an object, and
        // CollaboratorsData.fromJsonObject then returns null, so getData can be null.
        data = CollaboratorsData.fromJsonObject(jsonObject.optJSONObject("data"));
    }

    /**
     * Returns null for a null input; otherwise any JSONException raised while building the nested
     * data propagates to the caller.
     */
    public static CollaboratorsResp fromJsonObject(JSONObject jsonObject)
            throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        return new CollaboratorsResp(jsonObject);
    }

    public int getCode() {
        return code;
    }

    public CollaboratorsData getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public int getUcode() {
        return ucode;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(
            CollaboratorsData data) {
        this.data = data;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setUcode(final int ucode) {
        this.ucode = ucode;
    }
}
