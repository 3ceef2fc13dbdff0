/*
 * Reads three folder properties, the modify, read_type and write_type strings, from a JSONObject;
 * absent keys become empty strings.
 */
package cn.norvavio.yunkit.model.v5;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FolderInfo {
    @Expose
    @SerializedName("modify")
    public String modify;
    @Expose
    @SerializedName("read_type")
    public String read_type;
    @Expose
    @SerializedName("write_type")
    public String write_type;

    public FolderInfo(JSONObject o) {
        modify = o.optString("modify");
        read_type = o.optString("read_type");
        write_type = o.optString("write_type");
    }

    /**
     * There is no null check, so the caller must pass a non-null object or the constructor throws
     * NullPointerException.
     */
    public static FolderInfo fromJson(JSONObject o) {
        return new FolderInfo(o);
    }
}
