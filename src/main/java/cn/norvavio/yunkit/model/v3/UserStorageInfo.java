/*
 * Describes a user's storage as a userId, used and total numbers, and a list of per-group
 * UserStorageDetailInfo entries. The JSON constructor parses the detail array element by element
 * through UserStorageDetailInfo.fromJsonObject. The other constructor takes values already built.
 */
package cn.norvavio.yunkit.model.v3;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserStorageInfo extends YunData {

    private static final long serialVersionUID = -6913189754359614871L;

    @Expose
    @SerializedName("userId")
    public final String userId;

    @Expose
    @SerializedName("used")
    public final long used;

    @Expose
    @SerializedName("total")
    public final long total;

    @Expose
    @SerializedName("detail")
    public final ArrayList<UserStorageDetailInfo> detail;

    /**
     * Values are first read into locals and assigned to the final fields at the end, so every
     * final field is set exactly once whatever path the parsing takes.
     */
    public UserStorageInfo(final JSONObject jsonObject) throws JSONException {

        super(jsonObject);

        final String userId = jsonObject.optString("userId");
        final long used = jsonObject.optLong("used");
        final long total = jsonObject.optLong("total");
        // From this constructor detail is never null: an absent or non-array "detail" key leaves
        // it as an empty list.
        ArrayList<UserStorageDetailInfo> detail = new ArrayList<>();
        final JSONArray jsonArray = jsonObject.optJSONArray("detail");
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); ++i) {
                // getJSONObject either returns an object or throws JSONException, so a non-object
                // element aborts the whole parse. Otherwise each added entry is non-null.
                detail.add(UserStorageDetailInfo.fromJsonObject(jsonArray.getJSONObject(i)));
            }
        }
        this.userId = userId;
        this.used = used;
        this.total = total;
        this.detail = detail;
    }

    public static UserStorageInfo fromJsonObject(final JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        return new UserStorageInfo(jsonObject);
    }

    /**
     * The list is stored as passed, so a null detail stays null here.
     */
    public UserStorageInfo(String userId, long used, long total, ArrayList<UserStorageDetailInfo> detail) {
        super(EMPTY_JSON);
        this.userId = userId;
        this.used = used;
        this.total = total;
        this.detail = detail;
    }
}
