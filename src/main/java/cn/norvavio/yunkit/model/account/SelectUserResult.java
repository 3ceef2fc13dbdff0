package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

@SuppressWarnings("unused")
public class SelectUserResult extends YunData {
    @Exported
    @SerializedKey("result")
    public String result;
    @Exported
    @SerializedKey("ssid")
    public String ssid;
    @Exported
    @SerializedKey("phone")
    public String phone;
    @Exported
    @SerializedKey("email")
    public String email;
    @Exported
    @SerializedKey("tfa_list")
    public List<String> tfaList;
    @Exported
    @SerializedKey("auth_type_avaliable")
    public String auth_type_avaliable;
    @Exported
    @SerializedKey("double_check_types")
    public List<String> double_check_types;

    /**
     * A null object leaves every field null instead of throwing, though super still receives null.
     * ssid, email and tfaList are never filled here.
     */
    public SelectUserResult(JSONObject data) throws JSONException {
        super(data);
        if (data == null) {
            return;
        }
        this.result = data.optString("result");
        this.phone = data.optString("phone");
        this.auth_type_avaliable = data.optString("auth_type_avaliable");
        // Always a list, empty when the array is missing.
        this.double_check_types = new ArrayList<>();

        JSONArray array = data.optJSONArray("double_check_types");

        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // A JSONException from reading an element reaches the caller.
                double_check_types.add(array.getString(i));
            }
        }
    }

    public static SelectUserResult fromJsonObject(JSONObject data) throws JSONException {
        return new SelectUserResult(data);
    }

    /**
     * Only the exact string "true" counts; an absent or any other value gives false.
     */
    public boolean isAuthTypeAvaliable() {
        return "true".equals(auth_type_avaliable);
    }
}
