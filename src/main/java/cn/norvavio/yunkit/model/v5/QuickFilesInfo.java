/*
 * Parses a result string and a files array into a list of FileInfoV3 entries. The JSON constructor
 * always starts from a new empty list, so a missing or non-array files key gives an empty list
 * rather than null.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v3.FileInfoV3;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuickFilesInfo extends YunData {
    @Expose
    @SerializedName("result")
    public final String result;

    @Expose
    @SerializedName("files")
    public final List<FileInfoV3> files;

    public QuickFilesInfo(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        result = jsonObject.optString("result");

        files = new ArrayList<>();
        final JSONArray jsonFiles = jsonObject.optJSONArray("files");
        if (jsonFiles != null) {
            for (int i = 0; i < jsonFiles.length(); ++i) {
                // getJSONObject throws JSONException when an element is not an object, so one bad
                // entry aborts the whole parse. This is why both the constructor and the factory
                // declare the exception.
                files.add(FileInfoV3.fromJsonObject(jsonFiles.getJSONObject(i)));
            }
        }
    }

    public static QuickFilesInfo fromJsonObject(final JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        return new QuickFilesInfo(jsonObject);
    }

    /**
     * Value constructor: relies on YunData's no-argument constructor and stores the given list
     * reference, so later changes to that list show through files.
     */
    public QuickFilesInfo(String result, List<FileInfoV3> files) {
        this.result = result;
        this.files = files;
    }
}
