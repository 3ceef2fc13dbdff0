/*
 * Reads a user configuration reply: a code plus a nested Data holding status, count and value. All
 * reads are lenient, so parsing never fails. The JSON constructor always produces a non-null data,
 * while the value constructor stores whatever it is given.
 */
package cn.norvavio.yunkit.model.card;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserConfig extends YunData {
    public static final String KEY_USER_GUIDE = "UserStatusGuide";
    @Expose
    @SerializedName(value = "code")
    public final int code;

    @Expose
    @SerializedName(value = "data")
    public final Data data;

    public UserConfig(JSONObject jsonObject) {
        this.code = jsonObject.optInt("code");
        // "data" is read as a nested object and passed to Data; a missing one is read as empty.
        JSONObject dataObject = jsonObject.optJSONObject("data");
        this.data = new Data(dataObject != null ? dataObject : new JSONObject());
    }

    /**
     * Unlike the JSON path, data may be null here if the caller passes null.
     */
    public UserConfig(int code, Data data) {
        this.code = code;
        this.data = data;
    }

    public static class Data {
        @Expose
        @SerializedName(value = "status")
        public int status;

        @Expose
        @SerializedName(value = "count")
        public int count;

        @Expose
        @SerializedName(value = "value")
        public String value;

        /**
         * Each field falls back to its default when absent: 0 for status and count, "" for value.
         */
        public Data(JSONObject jsonObject) {
            this.status = jsonObject.optInt("status");
            this.count = jsonObject.optInt("count");
            this.value = jsonObject.optString("value");
        }
    }
}
