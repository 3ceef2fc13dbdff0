/*
 * Parses a reply with a required integer code, a required string message and a data object; a
 * missing code or msg makes the constructor throw JSONException.
 */
package cn.norvavio.yunkit.model.security;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecurityFileActCtl extends YunData {


    private static final long serialVersionUID = 1952100491099451635L;

    @Expose
    @SerializedName("code")
    public final Integer code;
    @Expose
    @SerializedName("msg")
    public final String msg;

    @Expose
    @SerializedName("data")
    public final SecurityFileActCtrlData data;

    public SecurityFileActCtl(JSONObject jsonObject) throws JSONException {
        super(jsonObject);

        this.code = jsonObject.getInt("code");
        this.msg = jsonObject.getString("msg");

        // data is never null: when "data" is absent or not an object, a new default
        // SecurityFileActCtrlData is used instead.
        final JSONObject jsonObj = jsonObject.optJSONObject("data");
        if (null != jsonObj) {
            this.data = SecurityFileActCtrlData.fromJsonObject(jsonObj);
        } else {
            this.data = new SecurityFileActCtrlData();
        }
    }
}
