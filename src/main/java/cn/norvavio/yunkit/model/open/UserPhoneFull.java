/*
 * Holds a user's phone number in plain text together with its iv. Both are read by hand from a
 * JSONObject and are also marked for Gson.
 */
package cn.norvavio.yunkit.model.open;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPhoneFull extends YunData {
    /**
     * 用户手机号明文
     */
    @Expose
    @SerializedName("phone")
    public String phone;

    /**
     * iv 偏移量
     */
    @Expose
    @SerializedName("iv")
    public String iv;

    /**
     * data must not be null. optString gives an empty string rather than null for a missing key.
     */
    public UserPhoneFull(JSONObject data) {
        super(data);
        this.phone = data.optString("phone");
        this.iv = data.optString("iv");
    }

    /**
     * Use this factory when the source may be null: it returns null instead of failing inside the
     * constructor.
     */
    public static UserPhoneFull fromJsonObject(JSONObject data) {
        if (data == null) {
            return null;
        }
        return new UserPhoneFull(data);
    }
}
