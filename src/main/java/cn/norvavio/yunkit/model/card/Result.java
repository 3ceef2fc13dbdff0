package cn.norvavio.yunkit.model.card;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

public class Result extends YunData {

    public static final String SUCCESS = "success";
    @Exported
    @SerializedKey(value = "code")
    public int code;

    @Exported
    @SerializedKey(value = "data")
    public String data;

    public Result(JSONObject jsonObject) {
        super(jsonObject);
        // A missing "code" parses as 0 and a missing "data" as an empty string.
        this.code = jsonObject.optInt("code");
        this.data = jsonObject.optString("data");
    }
}
