/*
 * Builds an immutable snapshot of a company member from an org.json reply. Fields come from a
 * nested userinfo object when one is present, and from the top level otherwise. Every field is
 * stored as a string. comp_uid is required, while every other field falls back to a default when
 * missing.
 */
package cn.norvavio.yunkit.model.plussvr;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyUserInfo extends YunData {
    @Expose
    @SerializedName("comp_uid")
    public final String comp_uid;

    @Expose
    @SerializedName("comp_id")
    public final String comp_id;

    @Expose
    @SerializedName("def_dept_id")
    public final String def_dept_id;

    @Expose
    @SerializedName("userid")
    public final String userid;

    @Expose
    @SerializedName("avatar")
    public final String avatar;

    @Expose
    @SerializedName("user_name")
    public final String user_name;

    @Expose
    @SerializedName("phone")
    public final String phone;

    @Expose
    @SerializedName("email")
    public final String email;

    @Expose
    @SerializedName("employee_id")
    public final String employee_id;

    @Expose
    @SerializedName("telephone")
    public final String telephone;

    @Expose
    @SerializedName("status")
    public final String status;

    public CompanyUserInfo(JSONObject json) throws JSONException {
        super(json);
        JSONObject userInfo = json.optJSONObject("userinfo");
        // super receives the outer object before this swap, so only the fields read below come
        // from userinfo.
        if (userInfo != null) {
            json = userInfo;
        }
        // getString throws JSONException when comp_uid is missing or null, so both the constructor
        // and fromJsonObject fail for such replies.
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
     * Passes its argument straight to the constructor, including null.
     */
    public static CompanyUserInfo fromJsonObject(JSONObject json) throws JSONException {
        return new CompanyUserInfo(json);
    }
}
