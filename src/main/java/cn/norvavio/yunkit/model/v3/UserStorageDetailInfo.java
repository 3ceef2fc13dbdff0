/*
 * Pairs a groupid string with a used number, one entry of the detail list that UserStorageInfo
 * builds. Instances come from the static factory or the two-argument constructor.
 */
package cn.norvavio.yunkit.model.v3;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserStorageDetailInfo extends YunData {

    private static final long serialVersionUID = -6913189754359614871L;

    @Expose
    @SerializedName("groupid")
    public final String groupid;

    @Expose
    @SerializedName("used")
    public final long used;

    /**
     * No parent constructor is named, so YunData's no-argument constructor runs implicitly, unlike
     * the classes that pass JSON to super.
     */
    public UserStorageDetailInfo(String groupid, long used) {
        this.groupid = groupid;
        this.used = used;
    }

    /**
     * Null input returns null. Otherwise a missing groupid becomes an empty string and a missing
     * used becomes 0.
     */
    public static UserStorageDetailInfo fromJsonObject(final JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        return new UserStorageDetailInfo(
                jsonObject.optString("groupid"),
                jsonObject.optLong("used")
        );
    }
}
