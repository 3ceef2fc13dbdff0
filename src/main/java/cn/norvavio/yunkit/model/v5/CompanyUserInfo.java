/*
 * Builds an immutable company-user record from JSON, reading each of its eleven string fields with
 * optString so missing keys become empty strings. The fields may sit at the top level or inside a
 * nested "userinfo" object; the constructor picks whichever applies, and fromJsonObject adds a
 * null guard in front of it.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyUserInfo extends YunData {

    @SerializedName("comp_uid")
    @Expose
    public final String comp_uid;

    @SerializedName("comp_id")
    @Expose
    public final String comp_id;

    @SerializedName("def_dept_id")
    @Expose
    public final String def_dept_id;

    @SerializedName("userid")
    @Expose
    public final String userid;

    @SerializedName("avatar")
    @Expose
    public final String avatar;

    @SerializedName("user_name")
    @Expose
    public final String user_name;

    @SerializedName("phone")
    @Expose
    public final String phone;

    @SerializedName("email")
    @Expose
    public final String email;

    @SerializedName("employee_id")
    @Expose
    public final String employee_id;

    @SerializedName("telephone")
    @Expose
    public final String telephone;

    @SerializedName("status")
    @Expose
    public final String status;

    public CompanyUserInfo(JSONObject json) {
        // The superclass receives the original object, before json is reassigned below.
        super(json);

        // When a "userinfo" object exists, all fields come from it and none from the outer level;
        // for example, {"userinfo":{"userid":"7"}} gives userid "7" even if the outer object also
        // has a userid.
        JSONObject userObject = json.optJSONObject("userinfo");
        if (userObject != null) {
            json = userObject;
        }

        this.comp_uid = json.optString("comp_uid");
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

    public static CompanyUserInfo fromJsonObject(JSONObject json) {
        if (json == null) {
            return null;
        }
        return new CompanyUserInfo(json);
    }
}
