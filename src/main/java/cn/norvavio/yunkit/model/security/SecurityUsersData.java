/*
 * Parses a user record with required account, company, department, contact and id fields, plus an
 * optional list of roles. Each role holds a resource id and a role type. The nested UserRole
 * factory and the outer factory both turn a null JSON object into null instead of throwing.
 */
package cn.norvavio.yunkit.model.security;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecurityUsersData extends YunData {

    public static class UserRole {
        @Expose
        @SerializedName("resourceId")
        public final int resourceId;
        @Expose
        @SerializedName("roleType")
        public final int roleType;

        public UserRole(JSONObject json) throws JSONException {
            // Both keys are required; getInt throws JSONException if either is missing or not
            // numeric.
            resourceId = json.getInt("resourceId");
            roleType = json.getInt("roleType");
        }

        public static UserRole fromJsonObject(JSONObject json) throws JSONException {
            if (json == null) {
                return null;
            }
            return new UserRole(json);
        }
    }


    @Expose
    @SerializedName("id")
    public final long id;

    @Expose
    @SerializedName("account")
    public final String account;

    @Expose
    @SerializedName("companyid")
    public final long companyid;

    @Expose
    @SerializedName("deptid")
    public final long deptid;


    @Expose
    @SerializedName("deptpath")
    public final String deptpath;


    @Expose
    @SerializedName("mobile")
    public final String mobile;

    @Expose
    @SerializedName("nickname")
    public final String nickname;

    @Expose
    @SerializedName("email")
    public final String email;

    @Expose
    @SerializedName("roles")
    public final List<UserRole> roles;


    public SecurityUsersData(JSONObject json) throws JSONException {
        // Every scalar key here is required. A missing account, companyid, deptid, deptpath,
        // email, id, mobile or nickname throws JSONException, and no object is built.
        account = json.getString("account");
        companyid = json.getLong("companyid");
        deptid = json.getLong("deptid");
        deptpath = json.getString("deptpath");
        email = json.getString("email");
        id = json.getLong("id");
        mobile = json.getString("mobile");
        nickname = json.getString("nickname");

        roles = new ArrayList<>();
        // roles is optional, and a missing array leaves an empty list. Each element must be a JSON
        // object, or getJSONObject throws.
        JSONArray jRoles = json.optJSONArray("roles");
        if (jRoles != null) {
            for (int i = 0; i < jRoles.length(); i++) {
                roles.add(UserRole.fromJsonObject(jRoles.getJSONObject(i)));
            }
        }

    }

    public static SecurityUsersData fromJsonObject(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        return new SecurityUsersData(json);
    }
}
