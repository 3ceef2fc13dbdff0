/*
 * Turns the tagfiles array of a JSON object into a list of FileInfo objects, one per element and
 * in array order.
 */
package cn.norvavio.yunkit.model.v3.drivertag;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.qing.FileInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriverFile extends YunData {

    @Expose
    @SerializedName("tagfiles")
    public ArrayList<FileInfo> tagfiles;

    public DriverFile(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // An absent or non-array key leaves tagfiles null, while an empty array yields an empty
        // list.
        JSONArray jsonArray = jsonObject.optJSONArray("tagfiles");
        if (jsonArray == null) {
            return;
        }

        tagfiles = new ArrayList<>(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            // A non-object element makes getJSONObject throw, which stops the whole constructor.
            FileInfo fileInfo = new FileInfo(jsonArray.getJSONObject(i));
            tagfiles.add(fileInfo);
        }
    }
}
