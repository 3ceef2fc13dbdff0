/*
 * Top-level permission response: a required global-range flag plus a flat list of UserPermission
 * trees, each parsed through UserPermission.fromJsonObject.
 */
package cn.norvavio.yunkit.model.plussvr;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPermissions extends YunData {
    @Expose
    @SerializedName(value = "is_global_range")
    public final boolean is_global_range;
    @Expose
    @SerializedName(value = "user_permissions")
    public final List<UserPermission> user_permissions;

    public UserPermissions(JSONObject json) throws JSONException {
        super(json);
        // getBoolean throws a JSONException if the key is absent or not boolean-like, so this is
        // the one required key.
        is_global_range = json.getBoolean("is_global_range");
        user_permissions = new ArrayList<>();
        // The constructor reads the list from "permissions", while the annotation's
        // "user_permissions" name applies only to annotation-driven mapping. A missing array gives
        // an empty list.
        JSONArray array = json.optJSONArray("permissions");
        if(array != null) {
            for(int i = 0; i < array.length();i++){
                // Non-object elements become null entries.
                user_permissions.add(UserPermission.fromJsonObject(array.optJSONObject(i)));
            }
        }
    }

    public static UserPermissions fromJsonObject(JSONObject json) throws JSONException {
        if(json == null) {
            return null;
        } else {
            return new UserPermissions(json);
        }
    }
}
