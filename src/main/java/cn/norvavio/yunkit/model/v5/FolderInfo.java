package cn.norvavio.yunkit.model.v5;

import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

public class FolderInfo {
    @Exported
    @SerializedKey("modify")
    public String modify;
    @Exported
    @SerializedKey("read_type")
    public String read_type;
    @Exported
    @SerializedKey("write_type")
    public String write_type;

    public FolderInfo(JSONObject o) {
        modify = o.optString("modify");
        read_type = o.optString("read_type");
        write_type = o.optString("write_type");
    }

    /**
     * Unlike the other factories, this one has no null check, so a null object throws
     * NullPointerException.
     */
    public static FolderInfo fromJson(JSONObject o) {
        return new FolderInfo(o);
    }
}
