/*
 * Payload naming a single user by userid, user_name and avatar. EventsInfo.transferType uses it
 * for group member add and delete events.
 */
package cn.norvavio.yunkit.model.v3.events;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupEventBaseResource extends YunData {

    private static final long serialVersionUID = 3397519715243974978L;

    @Expose
    @SerializedName("userid")
    public long userid;

    @Expose
    @SerializedName("user_name")
    public String user_name;

    @Expose
    @SerializedName("avatar")
    public String avatar;

    public GroupEventBaseResource(long userid, String user_name, String avatar) {
        this.userid = userid;
        this.user_name = user_name;
        this.avatar = avatar;
    }

    /**
     * A null argument throws NullPointerException, because there is no guard. A missing userid
     * becomes 0 and missing strings become empty.
     */
    public static GroupEventBaseResource fromJsonObject(final JSONObject jsonObject) throws JSONException {
        return new GroupEventBaseResource(
                jsonObject.optLong("userid"),
                jsonObject.optString("user_name"),
                jsonObject.optString("avatar")
        );
    }
}
