/*
 * Reads a permission check result from a JSONObject: the permission, a reason, the link creator
 * and a result string.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilePermission extends YunData {
    @Expose
    @SerializedName("perm")
    public final String permission;
    @Expose
    @SerializedName("reason")
    public final String reason;
    @Expose
    @SerializedName("link_creator")
    public final String creater;
    @Expose
    @SerializedName("result")
    public final String result;


    /**
     * Each field comes from optString, so a missing key yields an empty string, never null; the
     * object itself must be non-null because there is no null guard here.
     */
    public FilePermission(JSONObject
                                  object) throws JSONException {
        super(object);

        permission = object.optString("perm");
        reason = object.optString("reason");
        creater = object.optString("link_creator");
        result = object.optString("result");
    }
}
