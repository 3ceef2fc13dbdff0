/*
 * Avatar upload authorization holding a storage name and the raw "uptoken" object. The parser
 * unwraps nested uptoken objects until it finds a non-empty "store", and wraps any JSONException
 * through ThrowHelper.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.exception.YunJsonException;
import cn.norvavio.yunkit.util.TextUtil;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import unnamed.ThrowHelper;

public class AvatarUploadAuthInfo {

    @Expose
    @SerializedName(value = "store")
    public final String store;

    public final JSONObject jsonObject;

    public AvatarUploadAuthInfo(String store, JSONObject jsonObject) {
        this.store = store;
        this.jsonObject = jsonObject;
    }

    /**
     * Example: {"uptoken":{"store":"s"}} gives an empty store and a non-null uptoken, so the
     * method recurses on the inner object and returns store "s" with a null jsonObject.
     */
    public static AvatarUploadAuthInfo fromJsonObject(JSONObject json) throws YunJsonException {
        try {
            String store = "";
            JSONObject jsonObject = null;
            if (json.has("store")) {
                store = json.getString("store");
            }
            if (json.has("uptoken")) {
                jsonObject = json.getJSONObject("uptoken");
            }

            // Recursion continues only while each level has an uptoken but TextUtil.isEmpty
            // reports its store as empty.
            if(TextUtil.isEmpty(store) && jsonObject != null) {
                return AvatarUploadAuthInfo.fromJsonObject(jsonObject);
            }

            // A missing "store" leaves an empty string, and a missing "uptoken" leaves jsonObject
            // null.
            return new AvatarUploadAuthInfo(store, jsonObject);
        } catch (JSONException e) {
            ThrowHelper.throwYunJsonException(json, e);
            return null;
        }
    }
}
