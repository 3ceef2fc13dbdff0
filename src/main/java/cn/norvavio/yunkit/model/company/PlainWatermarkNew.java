/*
 * Maps a newer watermark setting from JSON. Scalar keys are read with org.json opt getters and
 * fall back to 0, false, an empty string or NaN when absent. The two list-valued keys, apply_range
 * and content, are taken as JSON text and parsed with Gson. content accepts either an array of
 * entries or a single entry object, and ends up as a list in both cases.
 */
package cn.norvavio.yunkit.model.company;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class PlainWatermarkNew extends YunData {
    @Expose
    @SerializedName("angle")
    public final int angle;

    @Expose
    @SerializedName("apply_type")
    public final int apply_type;

    @Expose
    @SerializedName("color")
    public final String color;

    @Expose
    @SerializedName("apply_range")
    public final ArrayList<Integer> apply_range;

    @Expose
    @SerializedName("content")
    public final ArrayList<WatermarkContentNew> content;

    @Expose
    @SerializedName("control")
    public final int control;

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
    @SerializedName("group_id")
    public final int group_id;

    @Expose
    @SerializedName("interval")
    public final int interval;

    @Expose
    @SerializedName("line_width")
    public final int line_width;

    @Expose
    @SerializedName("opacity")
    public final double opacity;

    @Expose
    @SerializedName("separator")
    public final String separator;

    @Expose
    @SerializedName("version")
    public final int version;

    @Expose
    @SerializedName("line_break")
    public final int line_break;

    public PlainWatermarkNew(JSONObject jsonObject) {
        super(jsonObject);
        this.angle = jsonObject.optInt("angle");
        this.apply_type = jsonObject.optInt("apply_type");
        this.color = jsonObject.optString("color");
        this.control = jsonObject.optInt("control");
        this.enable = jsonObject.optBoolean("enable");
        this.font = jsonObject.optString("font");
        this.font_size = jsonObject.optInt("font_size");
        this.group_id = jsonObject.optInt("group_id");
        this.interval = jsonObject.optInt("interval");
        this.line_width = jsonObject.optInt("line_width");
        this.opacity = jsonObject.optDouble("opacity");
        this.separator = jsonObject.optString("separator");
        this.version = jsonObject.optInt("version");
        this.line_break = jsonObject.optInt("line_break");
        // optString gives the array's JSON text, or an empty string when the key is missing; Gson
        // returns null for empty input, so apply_range can be null rather than an empty list.
        String applyRange = jsonObject.optString("apply_range");
        this.apply_range = new Gson().fromJson(applyRange,new TypeToken<ArrayList<Integer>>() {
        }.getType());
        String contentStr = jsonObject.optString("content");
        ArrayList<WatermarkContentNew> watermarkArr = new ArrayList<>();
        try {
            // First try content as a JSON array; when the key is missing the text is empty, Gson
            // returns null and the list stays empty.
            ArrayList<WatermarkContentNew> array = new Gson().fromJson(contentStr,new TypeToken<ArrayList<WatermarkContentNew>>() {
            }.getType());
            if (array != null) {
                watermarkArr = array;
            }
        } catch (Exception exp) {
            // Reached when content is a single object, because parsing it as an array throws; that
            // object is wrapped in a one-element list. Text that fits neither shape makes this
            // second parse throw out of the constructor.
            watermarkArr.add(new Gson().fromJson(contentStr,WatermarkContentNew.class));
        }
        // Copied into a new ArrayList, so the field does not alias the list Gson built.
        this.content = new ArrayList<WatermarkContentNew>(watermarkArr);
    }

    public static PlainWatermarkNew fromJsonObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        return new PlainWatermarkNew(jsonObject);
    }
}
