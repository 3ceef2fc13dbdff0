/*
 * Builds a tree of permission nodes from org.json input. The constructor copies the scalar keys,
 * then recurses through fromJsonObject for each element of "children", so the depth of the tree
 * follows the nesting of the JSON. Gson annotations on the fields allow the same shape to be
 * mapped without this constructor.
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

public class UserPermission extends YunData {
    @Expose
    @SerializedName(value = "key")
    public final String key;
    @Expose
    @SerializedName(value = "level")
    public final String level;
    @Expose
    @SerializedName(value = "name")
    public final String name;
    @Expose
    @SerializedName(value = "parent_key")
    public final String parent_key;
    @Expose
    @SerializedName(value = "range")
    public final String range;
    @Expose
    @SerializedName(value = "children")
    public final List<UserPermission> children;

    public UserPermission(JSONObject json) throws JSONException {
        super(json);
        // optString yields an empty string for a missing key, so none of these string fields is
        // ever null after this constructor.
        key = json.optString("key");
        level = json.optString("level");
        name = json.optString("name");
        parent_key = json.optString("parent_key");
        range = json.optString("range");
        children = new ArrayList<>();
        // A missing "children" leaves an empty list rather than null.
        JSONArray array = json.optJSONArray("children");
        if(array != null) {
            for(int i = 0; i < array.length();i++) {
                // optJSONObject returns null for a non-object element, and fromJsonObject then
                // returns null, so the list can hold null entries.
                children.add(fromJsonObject(array.optJSONObject(i)));
            }
        }
    }

    /**
     * Returns null for null input instead of throwing, which lets callers pass optJSONObject
     * results straight in.
     */
    public static UserPermission fromJsonObject(JSONObject json) throws JSONException {
        if(json == null) {
            return null;
        } else {
            return new UserPermission(json);
        }
    }
}
