package cn.norvavio.yunkit.model.plussvr;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * optString turns a numeric value into its text, so ids are kept as strings.
 */
public class CompanyUserInfo extends YunData {
    @Exported
    @SerializedKey("comp_uid")
    public final String comp_uid;

    @Exported
    @SerializedKey("comp_id")
    public final String comp_id;

    @Exported
    @SerializedKey("def_dept_id")
    public final String def_dept_id;

    @Exported
    @SerializedKey("userid")
    public final String userid;

    @Exported
    @SerializedKey("avatar")
    public final String avatar;

    @Exported
    @SerializedKey("user_name")
    public final String user_name;

    @Exported
    @SerializedKey("phone")
    public final String phone;

    @Exported
    @SerializedKey("email")
    public final String email;

    @Exported
    @SerializedKey("employee_id")
    public final String employee_id;

    @Exported
    @SerializedKey("telephone")
    public final String telephone;

    @Exported
    @SerializedKey("status")
    public final String status;

    public CompanyUserInfo(JSONObject json) throws JSONException {
        super(json);
        // Reads from a nested "userinfo" object when present, otherwise from the top level.
        JSONObject userInfo = json.optJSONObject("userinfo");
        if (userInfo != null) {
            json = userInfo;
        }
        // comp_uid is required, and the constructor throws JSONException when it is absent. The
        // other fields fall back to an empty string.
        this.comp_uid = json.getString("comp_uid");
        this.comp_id = json.optString("comp_id");
        this.def_dept_id = json.optString("def_dept_id");
        this.userid = json.optString("userid");
        this.avatar = json.optString("avatar");
        this.user_name = json.optString("user_name");
        this.phone = json.optString("phone");
        this.email = json.optString("email");
        this.employee_id = json.optString("employee_id");
        this.telephone = json.optString("telephone");
        this.status = json.optString("status");

    }

    /**
     * A JSONException from the constructor passes straight to the caller.
     */
    public static CompanyUserInfo fromJsonObject(JSONObject json) throws JSONException {
        return new CompanyUserInfo(json);
    }
}
