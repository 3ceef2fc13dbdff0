/*
 * Holds one copy-control flag read from the copy_control key of a JSON object, or left at false
 * when the no-argument constructor is used.
 */
package cn.norvavio.yunkit.model.security;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecurityFileActCtrlData extends YunData {

    private static final long serialVersionUID = 2351793787163220092L;

    /**
     * true: 禁止复制，false: 允许复制
     */
    @Expose
    @SerializedName("copy_control")
    public boolean isCopyCtrl = false;

    public SecurityFileActCtrlData(JSONObject json) throws JSONException {
        super(json);

        // optBoolean gives false when the key is missing or not a boolean, so an absent key means
        // copying is allowed.
        isCopyCtrl = json.optBoolean("copy_control");
    }

    public static SecurityFileActCtrlData fromJsonObject(JSONObject json) throws JSONException {
        return new SecurityFileActCtrlData(json);
    }

    public SecurityFileActCtrlData() {
    }
}
