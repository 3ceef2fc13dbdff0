/*
 * Holds one node of a path, its file id and name, read from a JSON object; the factory turns a
 * null object into null rather than an empty node.
 */
package cn.norvavio.yunkit.model.v7.path;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PathsInfoV7 extends YunData {
    private static final long serialVersionUID = -2350706130612628102L;
    /**
     * 路径节点id
     */
    @Expose
    @SerializedName("file_id")
    public String fileId;
    /**
     * 路径节点名称
     */
    @Expose
    @SerializedName("name")
    public String name;

    /**
     * Missing keys become empty strings; callers with a possibly null object should use
     * fromJsonObject, since this constructor dereferences jobj.
     */
    public PathsInfoV7(JSONObject jobj) {
        super(jobj);
        fileId = jobj.optString("file_id");
        name = jobj.optString("name");
    }

    public static PathsInfoV7 fromJsonObject(JSONObject jobj) throws JSONException {
        if (null == jobj) {
            return null;
        }
        return new PathsInfoV7(jobj);
    }
}
