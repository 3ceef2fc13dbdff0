/*
 * Collects Tag objects parsed from a JSON array and converts the collection to and from JSONParam.
 * The static helpers turn every failure into a null result instead of an exception.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TagInfos extends YunData {

    @Expose
    @SerializedName("tags")
    public final ArrayList<Tag> tags = new ArrayList<>();

    public TagInfos(JSONArray jsonArray) throws JSONException {
        // getJSONObject throws if an element is not an object, so one bad element fails the whole
        // array; fromJSONArray turns that into null.
        for (int i = 0; i < jsonArray.length(); i++) {
            final Tag tag = Tag.fromJsonObject(jsonArray.getJSONObject(i));
            tags.add(tag);
        }
    }

    public static TagInfos fromJSONArray(JSONArray jsonArray) {
        try {
            if (jsonArray != null) {
                return new TagInfos(jsonArray);
            }
        } catch (JSONException e) {
            //ignore
        }
        return null;
    }

    public static TagInfos fromJSONParam(JSONParam json) {
        try {
            // A null json argument throws when getData is called; the catch turns that, like any
            // parse failure, into null.
            return YunData.fromJson(json.getData(), TagInfos.class);
        } catch (Throwable e) {
            return null;
        }
    }

    public JSONParam toJSONParam() {
        try {
            return JSONParam.fromJson(toJsonObject().toString());
        } catch (Throwable e) {
            return null;
        }
    }
}
