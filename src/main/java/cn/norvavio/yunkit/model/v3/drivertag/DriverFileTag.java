/*
 * Parses the tags array of a JSON object into TagsBean entries. Each entry carries a tag's tagid,
 * userid, name, type, location, mtime, counts and name_exist flag. The outer constructor creates
 * every entry, which the inner class requires.
 */
package cn.norvavio.yunkit.model.v3.drivertag;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriverFileTag extends YunData {

    @Expose
    @SerializedName("tags")
    public ArrayList<TagsBean> tags;

    public DriverFileTag(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // tags stays null when the key is absent or not an array; an empty array gives an empty
        // list.
        JSONArray jsonArray = jsonObject.optJSONArray("tags");
        if (jsonArray == null) {
            return;
        }

        tags = new ArrayList<>(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            TagsBean tagsBean = new TagsBean(jsonArray.getJSONObject(i));
            tags.add(tagsBean);
        }
    }

    /**
     * An inner (non-static) class, so every TagsBean is tied to a DriverFileTag instance. Code
     * outside must write outer.new TagsBean(json), while the loop above relies on the implicit
     * this.
     */
    public class TagsBean extends YunData {
        @Expose
        @SerializedName("tagid")
        public long tagid;
        @Expose
        @SerializedName("userid")
        public long userid;
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("type")
        public String type;
        @Expose
        @SerializedName("location")
        public long location;
        @Expose
        @SerializedName("mtime")
        public long mtime;
        @Expose
        @SerializedName("counts")
        public long counts;
        @Expose
        @SerializedName("name_exist")
        public boolean name_exist;

        /**
         * All reads are lenient: missing numbers become 0, missing strings become empty and a
         * missing name_exist becomes false. The constructor therefore throws no JSONException.
         */
        public TagsBean(JSONObject jsonObject) {
            super(jsonObject);
            tagid = jsonObject.optLong("tagid");
            userid = jsonObject.optLong("userid");
            name = jsonObject.optString("name");
            type = jsonObject.optString("type");
            location = jsonObject.optLong("location");
            mtime = jsonObject.optLong("mtime");
            counts = jsonObject.optLong("counts");
            name_exist = jsonObject.optBoolean("name_exist");
        }
    }

}
