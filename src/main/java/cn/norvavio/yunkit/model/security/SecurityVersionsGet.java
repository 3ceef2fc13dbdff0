/*
 * Parses a response holding the encryption method names, the server id and a nested
 * SecurityVersions block.
 */
package cn.norvavio.yunkit.model.security;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecurityVersionsGet extends YunData {
    @Expose
    @SerializedName("encrypt_method")
    public final String encrypt_method;

    @Expose
    @SerializedName("goldenly_encrypt_method")
    public final String goldenly_encrypt_method;
    @Expose
    @SerializedName("server_id")
    public final String server_id;
    @Expose
    @SerializedName("versions")
    public final SecurityVersions versions;

    public SecurityVersionsGet(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        encrypt_method = jsonObject.optString("encrypt_method");
        goldenly_encrypt_method = jsonObject.optString("goldenly_encrypt_method");
        server_id = jsonObject.optString("server_id");
        // The optString fields above fall back to an empty string, but getJSONObject throws
        // JSONException when versions is missing, so the whole parse fails.
        versions = SecurityVersions.fromJsonObject(jsonObject.getJSONObject("versions"));
    }
}
