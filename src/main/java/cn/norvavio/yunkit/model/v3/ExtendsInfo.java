/*
 * Carries a user's extra contact details, email and phone, as immutable fields. It is built from
 * an org.json object through the static factory, which returns null for null input; toString
 * prints both fields.
 */
package cn.norvavio.yunkit.model.v3;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExtendsInfo extends YunData {

    private static final long serialVersionUID = 1328762571567665859L;

    @SerializedName("email")
    @Expose
    public final String email;

    @SerializedName("phone")
    @Expose
    public final String phone;

    public ExtendsInfo(String email, String phone) {
        this.email = email;
        this.phone = phone;
    }

    public static ExtendsInfo fromJsonObject(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        // optString yields an empty string for a missing key, so both fields are non-null whenever
        // the input object is non-null.
        return new ExtendsInfo(json.optString("email"), json.optString("phone"));
    }

    @Override
    public String toString() {
        return "ExtendsInfo{" +
                "email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }
}
