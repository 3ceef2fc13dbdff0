/*
 * Holds a role's id, name, avatar and corpid, taken from a JSON object or passed in directly, and
 * marked for Gson under the same keys. The static factory is the null-tolerant entry point; the
 * value constructor builds an instance with no source JSON.
 */
package cn.norvavio.yunkit.model.v3;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoleBaseInfo extends YunData {

    private static final long serialVersionUID = -6913189754359614871L;

    @Expose
    @SerializedName("id")
    public final long id;

    @Expose
    @SerializedName("name")
    public final String name;

    @Expose
    @SerializedName("avatar")
    public final String avatar;

    @Expose
    @SerializedName("corpid")
    public final long corpid;

    /**
     * Reading never fails on a missing key: optLong gives 0 and optString gives an empty string.
     * So an input of {"id":5} yields id 5, corpid 0 and empty name and avatar.
     */
    public RoleBaseInfo(final JSONObject jsonObject) throws JSONException {
        super(jsonObject);

        this.id = jsonObject.optLong("id");
        this.name = jsonObject.optString("name");
        this.avatar = jsonObject.optString("avatar");
        this.corpid = jsonObject.optLong("corpid");
    }

    /**
     * A null input returns null instead of throwing, so callers can pass the result of
     * optJSONObject straight in.
     */
    public static RoleBaseInfo fromJsonObject(final JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        return new RoleBaseInfo(jsonObject);
    }

    @Override
    public String toString() {
        return "RoleBaseInfo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", corpid=" + corpid +
                '}';
    }

    /**
     * No JSON backs this instance, so the parent gets EMPTY_JSON and every field comes from the
     * arguments as given, including null strings.
     */
    public RoleBaseInfo(long id, String name, String avatar, long corpid) {
        super(EMPTY_JSON);
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.corpid = corpid;
    }
}
