/*
 * Holds one upload step: a required type string and an optional CHttpRequest describing the call
 * to make. It is parsed from JSON or built from values.
 */
package cn.norvavio.yunkit.model.company;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CUploadRequest extends YunData {
    @Expose
    @SerializedName(value = "type")
    public final String type;

    @Expose
    @SerializedName(value = "request")
    public final CHttpRequest request;

    public CUploadRequest(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // type is required. request is null when absent, but a present request must carry method
        // and url, or parsing throws.
        this.type = jsonObject.getString("type");
        this.request = CHttpRequest.fromJsonObject(jsonObject.optJSONObject("request"));
    }

    public static CUploadRequest fromJsonObject(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        return new CUploadRequest(jsonObject);
    }

    public CUploadRequest(String type, CHttpRequest request) {
        super(YunData.EMPTY_JSON);
        this.type = type;
        this.request = request;
    }
}
