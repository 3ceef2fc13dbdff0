/*
 * Describes an HTTP request to perform: method, url, and header and form entries as CVariant
 * name/value pairs. The JSON constructor requires method and url and always creates both lists.
 * Each array element goes through CVariant.fromJsonObject. The value constructor stores the given
 * lists as they are, which may be null.
 */
package cn.norvavio.yunkit.model.company;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CHttpRequest extends YunData {

    @Expose
    @SerializedName(value = "method")
    public final String method;

    @Expose
    @SerializedName(value = "url")
    public final String url;

    @Expose
    @SerializedName(value = "header")
    public final List<CVariant> header;

    @Expose
    @SerializedName(value = "form")
    public final List<CVariant> form;

    public CHttpRequest(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // method and url are required. A missing one throws before either list is built.
        this.method = jsonObject.getString("method");
        this.url = jsonObject.getString("url");

        // The list is created before the key is checked, so header is empty rather than null when
        // "header" is absent.
        this.header = new ArrayList<>();
        JSONArray headerJsonArray = jsonObject.optJSONArray("header");
        if (headerJsonArray != null) {
            for (int i = 0; i < headerJsonArray.length(); i++) {
                // optJSONObject(i) is null for a non-object element, and fromJsonObject then
                // returns null. The list keeps one entry per element, nulls included. For example,
                // [{"name":"a","value":"b"}, 5] gives two entries, the second null.
                this.header.add(CVariant.fromJsonObject(headerJsonArray.optJSONObject(i)));
            }
        }

        // form follows the same rules as header: never null when parsed, one entry per array
        // element.
        this.form = new ArrayList<>();
        JSONArray formJsonArray = jsonObject.optJSONArray("form");
        if (formJsonArray != null) {
            for (int i = 0; i < formJsonArray.length(); i++) {
                this.form.add(CVariant.fromJsonObject(formJsonArray.optJSONObject(i)));
            }
        }
    }

    public static CHttpRequest fromJsonObject(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        return new CHttpRequest(jsonObject);
    }

    public CHttpRequest(String method, String url, List<CVariant> header, List<CVariant> form) {
        super(YunData.EMPTY_JSON);
        this.method = method;
        this.url = url;
        this.header = header;
        this.form = form;
    }
}
