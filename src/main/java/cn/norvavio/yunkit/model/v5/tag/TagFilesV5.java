/*
 * Parses the list of tag–file links for one tag, reading the outer result and tagid and turning
 * each element of the "tagfiles" array into a TagFileV5.
 */
package cn.norvavio.yunkit.model.v5.tag;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TagFilesV5 extends YunData {
    @Expose
    @SerializedName("result")
    public String result;
    @Expose
    @SerializedName("tagid")
    public int tagid;
    @Expose
    @SerializedName("tagfiles")
    public List<TagFileV5> tagFiles;

    public TagFilesV5(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        result = jsonObject.optString("result");
        tagid = jsonObject.optInt("tagid");
        // The list is created before the null check, so tagFiles is never null: it stays empty
        // when "tagfiles" is absent or not an array.
        tagFiles = new ArrayList<>();
        JSONArray fileArray = jsonObject.optJSONArray("tagfiles");
        if (fileArray == null) {
            return;
        }
        for(int i = 0; i < fileArray.length(); i++){
            // getJSONObject throws JSONException for an element that is not an object, which
            // aborts the whole parse rather than skipping that element.
            JSONObject fileObj = fileArray.getJSONObject(i);
            TagFileV5 fileV5 = new TagFileV5(fileObj);
            tagFiles.add(fileV5);
        }
    }
}
