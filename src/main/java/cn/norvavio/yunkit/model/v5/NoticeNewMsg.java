/*
 * Holds one new-message entry, the nested part of NoticeInfo. The JSON constructor reads each
 * field with opt getters, so absent ints become 0 and absent strings come back as the opt default.
 * The value constructor mirrors NoticeInfo's by passing YunData.EMPTY_JSON.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NoticeNewMsg extends YunData {

    @Expose
    @SerializedName("sess_type")
    public final int sess_type;
    @Expose
    @SerializedName("msg_type")
    public final int msg_type;
    @Expose
    @SerializedName("display")
    public final String display;
    @Expose
    @SerializedName("url")
    public final String url;
    @Expose
    @SerializedName("icon")
    public final String icon;

    public NoticeNewMsg(JSONObject jsonObject) {
        super(jsonObject);
        sess_type = jsonObject.optInt("sess_type");
        msg_type = jsonObject.optInt("msg_type");
        display = jsonObject.optString("display");
        url = jsonObject.optString("url");
        icon = jsonObject.optString("icon");
    }

    /**
     * Returns null for null input. This is how NoticeInfo ends up with a null new_msg when that
     * key is missing or not an object.
     */
    public static NoticeNewMsg fromJsonObject(final JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        return new NoticeNewMsg(jsonObject);
    }

    /**
     * Sets every field from the arguments as given; nothing is checked or defaulted.
     */
    public NoticeNewMsg(int sess_type, int msg_type, String display, String url, String icon) {
        super(YunData.EMPTY_JSON);
        this.sess_type = sess_type;
        this.msg_type = msg_type;
        this.display = display;
        this.url = url;
        this.icon = icon;
    }
}
