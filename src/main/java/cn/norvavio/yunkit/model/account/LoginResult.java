/*
 * Parses a login reply from org.json into result, msg, changepwd and an optional Session built by
 * Session.fromJson; needChangePwd turns the textual changepwd into a boolean.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.session.Session;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 返回登陆信息
 */
public class LoginResult extends YunData {
    /**
     * result
     */
    @SerializedName("result")
    @Expose
    public String result;

    /**
     * msg
     */
    @SerializedName("msg")
    @Expose
    public String msg;

    /**
     * changepwd
     */
    @SerializedName("changepwd")
    @Expose
    public String changepwd;

    /**
     * session
     */
    @SerializedName("session")
    @Expose
    public Session session;

    public LoginResult(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // This check guards only the reads below; super receives the object first. Absent keys
        // give empty strings.
        if (jsonObject != null) {
            result = jsonObject.optString("result");
            msg = jsonObject.optString("msg");
            changepwd = jsonObject.optString("changepwd");
            msg = jsonObject.optString("msg");
            JSONObject sessionObject = jsonObject.optJSONObject("session");
            // session stays null unless "session" holds a JSON object.
            if (sessionObject != null) {
                this.session = Session.fromJson(sessionObject);
            }
        }
    }

    public static LoginResult fromJsonObject(JSONObject object) throws JSONException {
        return new LoginResult(object);
    }

    /**
     * Case-sensitive match: JSON true or "true" gives true, as optString turns the boolean into
     * "true"; "True", "1" or a missing key gives false.
     */
    public boolean needChangePwd() {
        return "true".equals(changepwd);
    }
}
