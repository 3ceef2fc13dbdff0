package cn.norvavio.yunkit.model.v7.path;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

public class PathsInfoV7 extends YunData {
    private static final long serialVersionUID = -2350706130612628102L;
    /**
     * 路径节点id
     */
    @Exported
    @SerializedKey("file_id")
    public String fileId;
    /**
     * 路径节点名称
     */
    @Exported
    @SerializedKey("name")
    public String name;

    /**
     * Assumes jobj is not null, so use fromJsonObject for input that may be absent. Missing keys
     * give empty strings.
     */
    public PathsInfoV7(JSONObject jobj) {
        super(jobj);
        fileId = jobj.optString("file_id");
        name = jobj.optString("name");
    }

    /**
     * Returns null for null input instead of throwing.
     */
    public static PathsInfoV7 fromJsonObject(JSONObject jobj) throws JSONException {
        if (null == jobj) {
            return null;
        }
        return new PathsInfoV7(jobj);
    }
}
