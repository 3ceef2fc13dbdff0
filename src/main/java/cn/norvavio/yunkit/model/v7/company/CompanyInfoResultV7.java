/*
 * Wraps a response envelope holding an integer code, one company record under "data", and detail
 * and msg strings. Gson can fill it through the annotated keys, or the JSONObject constructor can
 * fill it.
 */
package cn.norvavio.yunkit.model.v7.company;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyInfoResultV7 extends YunData {

    private static final long serialVersionUID = 9188730913790085158L;

    @Expose
    @SerializedName("code")
    public int code;

    @Expose
    @SerializedName("data")
    public CompanyInfoV7 data;

    @Expose
    @SerializedName("detail")
    public String detail;

    @Expose
    @SerializedName("msg")
    public String msg;


    /**
     * Missing keys leave code at 0 and detail or msg as empty strings. A missing or non-object
     * "data" makes optJSONObject return null, and CompanyInfoV7.fromJsonObject passes that null
     * straight into data.
     */
    public CompanyInfoResultV7(JSONObject json) throws JSONException {
        super(json);
        code = json.optInt("code");
        data = CompanyInfoV7.fromJsonObject(json.optJSONObject("data"));
        detail = json.optString("detail");
        msg = json.optString("msg");
    }

    public static CompanyInfoResultV7 fromJsonObject(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        return new CompanyInfoResultV7(json);
    }
}
