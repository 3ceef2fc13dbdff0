/*
 * Pairs a user id with an integer migration status, either read from "userid" and "status" or
 * given directly. A missing status reads as 0.
 */
package cn.norvavio.yunkit.model.v3.tags;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TagMigrateStatus extends YunData {
    @Expose
    @SerializedName("userid")
    public final String userId;

    @Expose
    @SerializedName("status")
    public final int status;

    public TagMigrateStatus(String userId, int status) {
        super(EMPTY_JSON);
        this.userId = userId;
        this.status = status;
    }

    public TagMigrateStatus(JSONObject json) throws JSONException {
        super(json);
        userId = json.optString("userid");
        status = json.optInt("status");
    }

    /**
     * Unlike most factories here, this one does not check for null, so a null argument makes the
     * constructor throw.
     */
    public static TagMigrateStatus fromJsonObject(JSONObject json) throws JSONException {
        return new TagMigrateStatus(json);
    }
}
