package cn.norvavio.yunkit.model.company;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Watermark settings read from one JSON object. Every key is optional: missing numbers read as 0
 * and missing flags as false.
 */
public class PlainWatermark extends YunData {
    @Exported
    @SerializedKey("user_type")
    public final int user_type;

    @Exported
    @SerializedKey("enable")
    public final boolean enable;

    @Exported
    @SerializedKey("font")
    public final String font;

    @Exported
    @SerializedKey("font_size")
    public final int font_size;

    @Exported
    @SerializedKey("angle")
    public final int angle;

    @Exported
    @SerializedKey("interval")
    public final int interval;

    @Exported
    @SerializedKey("color")
    public final String color;

    @Exported
    @SerializedKey("opacity")
    public final double opacity;

    @Exported
    @SerializedKey("apply_normal_doc")
    public final boolean apply_normal_doc;

    @Exported
    @SerializedKey("online_content")
    public final WatermarkContent online_content;

    @Exported
    @SerializedKey("offline_content")
    public final WatermarkContent offline_content;

    public PlainWatermark(JSONObject jsonObject) {
        super(jsonObject);
        this.user_type = jsonObject.optInt("user_type");
        this.enable = jsonObject.optBoolean("enable");
        this.font = jsonObject.optString("font");
        this.font_size = jsonObject.optInt("font_size");
        this.angle = jsonObject.optInt("angle");
        this.interval = jsonObject.optInt("interval");
        this.color = jsonObject.optString("color");
        // optDouble gives NaN when opacity is absent or not numeric, so any comparison against it
        // is false.
        this.opacity = jsonObject.optDouble("opacity");
        this.apply_normal_doc = jsonObject.optBoolean("apply_normal_doc");
        // Either content block is null when its key is missing or is not an object.
        this.online_content = WatermarkContent.fromJsonObject(jsonObject.optJSONObject("online_content"));
        this.offline_content = WatermarkContent.fromJsonObject(jsonObject.optJSONObject("offline_content"));
    }

    /**
     * Returns null for null input instead of throwing.
     */
    public static PlainWatermark fromJsonObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        return new PlainWatermark(jsonObject);
    }
}
