/*
 * Parses the reply of a user-selection step: a result string, a phone, an availability flag kept
 * as text, and a list of double-check types. The ssid, email and tfaList fields are Gson-mapped,
 * but the JSON constructor never sets them, so they stay null after it runs.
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

@SuppressWarnings("unused")
public class SelectUserResult extends YunData {
    @Expose
    @SerializedName("result")
    public String result;
    @Expose
    @SerializedName("ssid")
    public String ssid;
    @Expose
    @SerializedName("phone")
    public String phone;
    @Expose
    @SerializedName("email")
    public String email;
    @Expose
    @SerializedName("tfa_list")
    public List<String> tfaList;
    @Expose
    @SerializedName("auth_type_avaliable")
    public String auth_type_avaliable;
    @Expose
    @SerializedName("double_check_types")
    public List<String> double_check_types;

    public SelectUserResult(JSONObject data) throws JSONException {
        super(data);
        // A null object leaves every field null after the base constructor runs.
        if (data == null) {
            return;
        }
        this.result = data.optString("result");
        this.phone = data.optString("phone");
        this.auth_type_avaliable = data.optString("auth_type_avaliable");
        // For non-null data the list is always created, so it is empty rather than null when
        // "double_check_types" is absent.
        this.double_check_types = new ArrayList<>();

        JSONArray array = data.optJSONArray("double_check_types");

        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                double_check_types.add(array.getString(i));
            }
        }
    }

    public static SelectUserResult fromJsonObject(JSONObject data) throws JSONException {
        return new SelectUserResult(data);
    }

    /**
     * Only the exact text "true" counts. "TRUE", "1" or a null field all give false.
     */
    public boolean isAuthTypeAvaliable() {
        return "true".equals(auth_type_avaliable);
    }
}
