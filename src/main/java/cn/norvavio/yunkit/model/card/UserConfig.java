package cn.norvavio.yunkit.model.card;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

public class UserConfig extends YunData {
    public static final String KEY_USER_GUIDE = "UserStatusGuide";
    @Exported
    @SerializedKey(value = "code")
    public final int code;

    @Exported
    @SerializedKey(value = "data")
    public final Data data;

    public UserConfig(JSONObject jsonObject) {
        // A missing "code" parses as 0.
        this.code = jsonObject.optInt("code");
        // "data" is read as a nested object and passed straight to Data.
        this.data = new Data(jsonObject.optJSONObject("data"));
    }

    public UserConfig(int code, Data data) {
        this.code = code;
        this.data = data;
    }

    public static class Data {
        @Exported
        @SerializedKey(value = "status")
        public int status;

        @Exported
        @SerializedKey(value = "count")
        public int count;

        @Exported
        @SerializedKey(value = "value")
        public String value;

        public Data(JSONObject jsonObject) {
            // A missing "status" or "count" parses as 0, and a missing "value" as an empty string.
            this.status = jsonObject.optInt("status");
            this.count = jsonObject.optInt("count");
            this.value = jsonObject.optString("value");
        }
    }
}
