/*
 * Holds one watermark setting read from a JSON object: font, size, angle, spacing, colour,
 * opacity, on/off flags and two nested content blocks. The constructor copies each key with
 * org.json opt getters, so an absent key gives 0, false, an empty string or NaN for opacity
 * instead of throwing. fromJsonObject returns null for a null object instead of building an
 * instance.
 */
package cn.norvavio.yunkit.model.company;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlainWatermark extends YunData {
    @Expose
    @SerializedName("user_type")
    public final int user_type;

    @Expose
    @SerializedName("enable")
    public final boolean enable;

    @Expose
    @SerializedName("font")
    public final String font;

    @Expose
    @SerializedName("font_size")
    public final int font_size;

    @Expose
    @SerializedName("angle")
    public final int angle;

    @Expose
    @SerializedName("interval")
    public final int interval;

    @Expose
    @SerializedName("color")
    public final String color;

    @Expose
    @SerializedName("opacity")
    public final double opacity;

    @Expose
    @SerializedName("apply_normal_doc")
    public final boolean apply_normal_doc;

    @Expose
    @SerializedName("online_content")
    public final WatermarkContent online_content;

    @Expose
    @SerializedName("offline_content")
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
        // optDouble yields NaN, not 0, when opacity is missing or not a number, so check with
        // Double.isNaN before doing arithmetic with it.
        this.opacity = jsonObject.optDouble("opacity");
        this.apply_normal_doc = jsonObject.optBoolean("apply_normal_doc");
        // optJSONObject gives null when the key is absent or not an object, and
        // WatermarkContent.fromJsonObject passes that null through, so either content field may be
        // null.
        this.online_content = WatermarkContent.fromJsonObject(jsonObject.optJSONObject("online_content"));
        this.offline_content = WatermarkContent.fromJsonObject(jsonObject.optJSONObject("offline_content"));
    }

    public static PlainWatermark fromJsonObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        return new PlainWatermark(jsonObject);
    }
}
