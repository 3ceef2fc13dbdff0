/*
 * Holds one name/value pair with an optional type. CHttpRequest uses these for its header and form
 * entries. The pair is parsed from JSON or built from values.
 */
package cn.norvavio.yunkit.model.company;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CVariant extends YunData {

    @Expose
    @SerializedName(value = "name")
    public final String name;

    @Expose
    @SerializedName(value = "value")
    public final String value;

    @Expose
    @SerializedName(value = "type")
    public final String type;

    public CVariant(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // name and value are required, so a missing one throws JSONException. type becomes "" when
        // absent.
        name = jsonObject.getString("name");
        value = jsonObject.getString("value");
        type = jsonObject.optString("type");
    }

    /**
     * Null maps to null, so CHttpRequest adds a null entry for an array element that is not an
     * object.
     */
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
