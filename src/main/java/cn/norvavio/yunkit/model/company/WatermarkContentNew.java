/*
 * Holds one entry of a newer watermark's content list: a control number, a type number and a text
 * value. They are read with opt getters, so absent keys give 0, 0 and an empty string.
 */
package cn.norvavio.yunkit.model.company;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WatermarkContentNew extends YunData {
    @Expose
    @SerializedName("control")
    public final int control;

    @Expose
    @SerializedName("type")
    public final int type;

    @Expose
    @SerializedName("value")
    public final String value;

    /**
     * PlainWatermarkNew builds these through Gson, which fills the fields by their serialized
     * names without running this constructor.
     */
    public WatermarkContentNew(JSONObject jsonObject) {
        super(jsonObject);
        this.control = jsonObject.optInt("control");
        this.type = jsonObject.optInt("type");
        this.value = jsonObject.optString("value");
    }

    public static WatermarkContentNew fromJsonObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        return new WatermarkContentNew(jsonObject);
    }
}
