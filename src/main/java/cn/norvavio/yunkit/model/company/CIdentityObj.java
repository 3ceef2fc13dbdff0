/*
 * Pairs an app identity with a user identity. Each is parsed as an optional CIdentity from the
 * same-named nested object, and CFileInfo uses this pair for its creator and updater.
 */
package cn.norvavio.yunkit.model.company;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CIdentityObj extends YunData {
    @Expose
    @SerializedName(value = "app")
    public final CIdentity app;

    @Expose
    @SerializedName(value = "user")
    public final CIdentity user;

    public CIdentityObj(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // Each of app and user is null when its key is missing. One that is present must contain
        // "id", or the whole object fails to parse.
        this.app = CIdentity.fromJsonObject(jsonObject.optJSONObject("app"));
        this.user = CIdentity.fromJsonObject(jsonObject.optJSONObject("user"));
    }

    public static CIdentityObj fromJsonObject(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        return new CIdentityObj(jsonObject);
    }

    public CIdentityObj(CIdentity app, CIdentity user) {
        super(YunData.EMPTY_JSON);
        this.app = app;
        this.user = user;
    }
}
