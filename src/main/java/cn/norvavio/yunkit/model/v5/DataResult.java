/*
 * Holds a generic response with an aid, a message and a result string, which the setters can
 * change. fromJsonObject turns the org.json object back into text and parses it with a converter
 * from JsonConverterBuilder, calling init on the builder before create.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import unnamed.JsonConverterBuilder;
import com.google.gson.annotations.SerializedName;

public class DataResult extends YunData {

    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
    }

    @SerializedName("aid")
    @Expose
    public String aid;

    @SerializedName("msg")
    @Expose
    public String msg;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @SerializedName("result")
    @Expose
    public String result;

    public DataResult() {
    }

    public static DataResult fromJsonObject(JSONObject json) {
        if (json == null) {
            return null;
        }
        DataResult info = null;
        // Any exception during conversion is printed and swallowed, so a null result means either
        // null input or a failed parse.
        try {
            JsonConverterBuilder builder = new JsonConverterBuilder();
            builder.init();
            info = builder.create().fromJson(json.toString(), DataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }
}
