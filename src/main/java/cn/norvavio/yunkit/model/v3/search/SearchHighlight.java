/*
 * Collects the highlighted text fragments of a search hit, grouped by the field that matched: file
 * content, file name, creator name and sharer name. Each list is filled in JSON array order and is
 * empty, not null, when its array is absent.
 */
package cn.norvavio.yunkit.model.v3.search;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchHighlight extends YunData {
    /**
     * This list is created at its declaration, while the other three are created in the
     * constructor. Either way, all four are non-null once construction finishes.
     */
    @Expose
    @SerializedName("file_content")
    public final ArrayList<String> fileContents = new ArrayList<String>();

    @Expose
    @SerializedName("file_name")
    public final ArrayList<String> fileNames;

    @Expose
    @SerializedName("creator_name")
    public final ArrayList<String> creatorNames;

    @Expose
    @SerializedName("sharer_name")
    public final ArrayList<String> sharerNames;


    public SearchHighlight(JSONObject j) throws JSONException {
        super(j);
        JSONArray fc = j.optJSONArray("file_content");
        if (fc != null) {
            for (int i = 0; i < fc.length(); i++) {
                // getString can throw a JSONException for an element, and that aborts the whole
                // constructor.
                fileContents.add(fc.getString(i));
            }
        }
        fileNames = new ArrayList<String>();
        JSONArray fn = j.optJSONArray("file_name");
        if (fn != null) {
            for (int i = 0; i < fn.length(); i++) {
                fileNames.add(fn.getString(i));
            }
        }
        creatorNames = new ArrayList<String>();
        JSONArray cn = j.optJSONArray("creator_name");
        if (cn != null) {
            for (int i = 0; i < cn.length(); i++) {
                creatorNames.add(cn.getString(i));
            }
        }
        sharerNames = new ArrayList<String>();
        JSONArray sn = j.optJSONArray("sharer_name");
        if (sn != null) {
            for (int i = 0; i < sn.length(); i++) {
                sharerNames.add(sn.getString(i));
            }
        }
    }

    /**
     * Returns null for null input, and SearchFileInfo calls it only when "highlight" is an object.
     */
    public static SearchHighlight fromJsonObject(JSONObject jo) throws JSONException {
        return jo != null ? new SearchHighlight(jo) : null;
    }
}
