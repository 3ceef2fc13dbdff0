/*
 * Holds one page of tagged objects: the offset value and the TagObjectInfo list parsed from
 * "item_list" in array order.
 */
package cn.norvavio.yunkit.model.v3.tags;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TagObjectInfos extends YunData {
    @Expose
    @SerializedName("offset")
    public final int offset;

    /**
     * Serialized under "tagObjectInfos" although it is read from "item_list". It is empty, not
     * null, when that array is missing.
     */
    @Expose
    @SerializedName("tagObjectInfos")
    public final ArrayList<TagObjectInfo> itemList;

    public TagObjectInfos(JSONObject json) throws JSONException {
        super(json);
        offset = json.optInt("offset");
        itemList = new ArrayList<>();
        JSONArray items = json.optJSONArray("item_list");
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                // getJSONObject throws a JSONException if an element is not an object, which
                // aborts the whole parse.
                itemList.add(TagObjectInfo.fromJsonObject(items.getJSONObject(i)));
            }
        }
    }
}
