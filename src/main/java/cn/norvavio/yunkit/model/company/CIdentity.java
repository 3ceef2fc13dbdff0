/*
 * Holds one identity with a required id and an optional external id and display name. It is parsed
 * from JSON or built from values, and the factory maps null to null.
 */
package cn.norvavio.yunkit.model.company;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CIdentity extends YunData {
    @Expose
    @SerializedName(value = "id")
    public final String id;

    @Expose
    @SerializedName(value = "external_id")
    public final String external_id;

    @Expose
    @SerializedName(value = "display_name")
    public final String display_name;

    public CIdentity(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // Only id is required. external_id and display_name become "" when absent.
        this.id = jsonObject.getString("id");
        this.external_id = jsonObject.optString("external_id");
        this.display_name = jsonObject.optString("display_name");
    }

    /**
     * Returning null on null input is what lets CIdentityObj parse an absent "app" or "user"
     * without a check.
     */
    public static CIdentity fromJsonObject(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        return new CIdentity(jsonObject);
    }

    public CIdentity(String id, String external_id, String display_name) {
        super(YunData.EMPTY_JSON);
        this.id = id;
        this.external_id = external_id;
        this.display_name = display_name;
    }
}
