package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

public class NoticeNewMsg extends YunData {

    @Exported
    @SerializedKey("sess_type")
    public final int sess_type;
    @Exported
    @SerializedKey("msg_type")
    public final int msg_type;
    @Exported
    @SerializedKey("display")
    public final String display;
    @Exported
    @SerializedKey("url")
    public final String url;
    @Exported
    @SerializedKey("icon")
    public final String icon;

    /**
     * Missing keys give 0 for sess_type and msg_type and "" for display, url and icon, so no field
     * is null after this constructor.
     */
    public NoticeNewMsg(JSONObject jsonObject) {
        super(jsonObject);
        sess_type = jsonObject.optInt("sess_type");
        msg_type = jsonObject.optInt("msg_type");
        display = jsonObject.optString("display");
        url = jsonObject.optString("url");
        icon = jsonObject.optString("icon");
    }

    /**
     * Null input returns null; NoticeInfo relies on this when "new_msg" is absent.
     */
    public static NoticeNewMsg fromJsonObject(final JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        return new NoticeNewMsg(jsonObject);
    }

    /**
     * Value constructor; unlike the JSON constructor, it keeps null strings as given.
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
