package cn.norvavio.yunkit.model.security;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

public class SecurityUsersData extends YunData {

    public static class UserRole {
        @Exported
        @SerializedKey("resourceId")
        public final int resourceId;
        @Exported
        @SerializedKey("roleType")
        public final int roleType;

        public UserRole(JSONObject json) throws JSONException {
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


    @Exported
    @SerializedKey("id")
    public final long id;

    @Exported
    @SerializedKey("account")
    public final String account;

    @Exported
    @SerializedKey("companyid")
    public final long companyid;

    @Exported
    @SerializedKey("deptid")
    public final long deptid;


    @Exported
    @SerializedKey("deptpath")
    public final String deptpath;


    @Exported
    @SerializedKey("mobile")
    public final String mobile;

    @Exported
    @SerializedKey("nickname")
    public final String nickname;

    @Exported
    @SerializedKey("email")
    public final String email;

    @Exported
    @SerializedKey("roles")
    public final List<UserRole> roles;


    public SecurityUsersData(JSONObject json) throws JSONException {
        account = json.getString("account");
        companyid = json.getLong("companyid");
        deptid = json.getLong("deptid");
        deptpath = json.getString("deptpath");
        email = json.getString("email");
        id = json.getLong("id");
        mobile = json.getString("mobile");
        nickname = json.getString("nickname");

        roles = new ArrayList<>();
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
