/*
 * Wraps a response with a required code and msg and an optional data object whose operation ids
 * are parsed by SecurityFileOperationId.
 */
package cn.norvavio.yunkit.model.security;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecurityFileRight extends YunData {

    private static final long serialVersionUID = 6759342586442201036L;

    @Expose
    @SerializedName("code")
    public final Integer code;

    @Expose
    @SerializedName("msg")
    public final String msg;

    @Expose
    @SerializedName("data")
    public final SecurityFileOperationId data;


    public SecurityFileRight(JSONObject json) throws JSONException {
        super(json);

        // Both keys are required: getInt and getString throw JSONException when a key is missing
        // or has the wrong type.
        code = json.getInt("code");
        msg = json.getString("msg");

        JSONObject jData = json.optJSONObject("data");
        if (jData != null) {
            data = SecurityFileOperationId.fromJsonObject(jData);
        } else {
            // Without a data object the field still gets an empty SecurityFileOperationId, so data
            // is non-null after construction.
            data = new SecurityFileOperationId();
        }
    }

}
