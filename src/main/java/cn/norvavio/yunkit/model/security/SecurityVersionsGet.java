package cn.norvavio.yunkit.model.security;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

public class SecurityVersionsGet extends YunData {
    @Exported
    @SerializedKey("encrypt_method")
    public final String encrypt_method;

    @Exported
    @SerializedKey("goldenly_encrypt_method")
    public final String goldenly_encrypt_method;
    @Exported
    @SerializedKey("server_id")
    public final String server_id;
    @Exported
    @SerializedKey("versions")
    public final SecurityVersions versions;

    public SecurityVersionsGet(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // The string fields read as "" when missing.
        encrypt_method = jsonObject.optString("encrypt_method");
        goldenly_encrypt_method = jsonObject.optString("goldenly_encrypt_method");
        server_id = jsonObject.optString("server_id");
        // getJSONObject throws if "versions" is missing or not an object, failing the whole parse.
        versions = SecurityVersions.fromJsonObject(jsonObject.getJSONObject("versions"));
    }
}
