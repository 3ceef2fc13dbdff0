/*
 * Carries a notice summary, either parsed from JSON or built directly from values. Parsing reads
 * the flat fields with opt getters and hands the nested new_msg object to
 * NoticeNewMsg.fromJsonObject.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NoticeInfo extends YunData {

    @Expose
    @SerializedName("active")
    public final boolean active;
    @Expose
    @SerializedName("unread_count")
    public final int unread_count;
    @Expose
    @SerializedName("new_msg")
    public final NoticeNewMsg new_msg;
    @Expose
    @SerializedName("result")
    public final String result;

    public NoticeInfo(JSONObject jsonObject) {
        super(jsonObject);
        active = jsonObject.optBoolean("active");
        unread_count = jsonObject.optInt("unread_count");
        // optJSONObject gives null when new_msg is missing or not an object, and the factory
        // passes that null through, so new_msg is then null.
        new_msg = NoticeNewMsg.fromJsonObject(jsonObject.optJSONObject("new_msg"));
        result = jsonObject.optString("result");
    }

    public static NoticeInfo fromJsonObject(final JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        return new NoticeInfo(jsonObject);
    }

    /**
     * Builds from values without any source JSON, passing YunData.EMPTY_JSON to the superclass in
     * place of a parsed object.
     */
    public NoticeInfo(boolean active, int unread_count, NoticeNewMsg new_msg, String result) {
        super(YunData.EMPTY_JSON);
        this.active = active;
        this.unread_count = unread_count;
        this.new_msg = new_msg;
        this.result = result;
    }
}
