package cn.norvavio.yunkit.model.company;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

public class CVariant extends YunData {

    @Exported
    @SerializedKey(value = "name")
    public final String name;

    @Exported
    @SerializedKey(value = "value")
    public final String value;

    @Exported
    @SerializedKey(value = "type")
    public final String type;

    public CVariant(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // name and value are required and throw JSONException when absent; type falls back to an
        // empty string. A header or form entry missing either makes the whole CHttpRequest fail.
        name = jsonObject.getString("name");
        value = jsonObject.getString("value");
        type = jsonObject.optString("type");
    }

    public static CVariant fromJsonObject(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        return new CVariant(jsonObject);
    }

    public CVariant(String name, String value, String type) {
        super(YunData.EMPTY_JSON);
        this.name = name;
        this.value = value;
        this.type = type;
    }
}
