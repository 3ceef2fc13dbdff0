/*
 * Parses a list of logged-in users plus registration and auth details from a JSONObject by hand,
 * turning each array element into an inner AuthedUser. A null object leaves every field at its
 * default, an empty login list and null strings. Flags such as need_register stay as text and are
 * read through needRegister.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthedUsers extends YunData {
    @Expose
    @SerializedName("login_users")
    public List<AuthedUser> login_users = new ArrayList<>();

    @Expose
    @SerializedName("result")
    public String result;

    @Expose
    @SerializedName("need_register")
    public String need_register;

    @Expose
    @SerializedName("is_email_register")
    public String is_email_register;

    @Expose
    @SerializedName("email")
    public String email;

    @Expose
    @SerializedName("auth_type")
    public String auth_type;

    /**
     * True only for the text true in any letter case; null, empty or any other value gives false.
     */
    public boolean needRegister() {
        return "true".equalsIgnoreCase(need_register);
    }

    @Expose
    @SerializedName("uzone")
    public String uzone;

    public static AuthedUsers fromJsonObject(JSONObject object) throws JSONException {
        return new AuthedUsers(object);
    }

    public AuthedUsers(JSONObject object) throws JSONException {
        super(object);
        if (object == null) {
            return;
        }

        result = object.optString("result");
        JSONArray array = object.optJSONArray("login_users");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // getJSONObject throws JSONException when an element is not an object, which
                // aborts parsing of the whole response.
                login_users.add(new AuthedUser(array.getJSONObject(i)));
            }
        }
        need_register = object.optString("need_register");
        is_email_register = object.optString("is_email_register");
        email = object.optString("email");
        auth_type = object.optString("auth_type");
        uzone = object.optString("uzone");
    }


    /**
     * Non-static inner class, so each AuthedUser holds a reference to an enclosing AuthedUsers and
     * can only be created through one.
     */
    public class AuthedUser extends YunData {
        @Expose
        @SerializedName("userid")
        public String userid;

        @Expose
        @SerializedName("account")
        public String account;

        @Expose
        @SerializedName("nickname")
        public String nickname;

        @Expose
        @SerializedName("company_name")
        public String company_name;

        @Expose
        @SerializedName("avatar_url")
        public String avatar_url;

        public AuthedUser(JSONObject object) {
            super(object);
            // A null object leaves every field null.
            if (object == null) {
                return;
            }

            userid = object.optString("userid");
            account = object.optString("account");
            nickname = object.optString("nickname");
            company_name = object.optString("company_name");
            avatar_url = object.optString("avatar_url");
        }
    }
}
