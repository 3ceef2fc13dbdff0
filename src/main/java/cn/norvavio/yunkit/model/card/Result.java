/*
 * Holds a generic response with an integer code and a string data payload, read leniently from
 * JSON.
 */
package cn.norvavio.yunkit.model.card;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result extends YunData {

    public static final String SUCCESS = "success";
    @Expose
    @SerializedName(value = "code")
    public int code;

    @Expose
    @SerializedName(value = "data")
    public String data;

    public Result(JSONObject jsonObject) {
        super(jsonObject);
        // A missing code becomes 0 and a missing data becomes "". A non-string data value, such as
        // an object, is kept as its JSON text.
        this.code = jsonObject.optInt("code");
        this.data = jsonObject.optString("data");
    }
}
