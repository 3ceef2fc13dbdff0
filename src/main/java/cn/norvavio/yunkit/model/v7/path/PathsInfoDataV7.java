/*
 * Builds a location description from a JSON object: the root location's type and id, plus an
 * ordered list of path nodes that PathsInfoV7 parses one by one. Callers normally go through the
 * static factory, which returns null for a null object instead of building anything; the
 * constructor first hands the object to YunData.
 */
package cn.norvavio.yunkit.model.v7.path;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PathsInfoDataV7 extends YunData {
    private static final long serialVersionUID = -429051388859094992L;
    /**
     * 返回当前所属根目录对象的类型。
     */
    @Expose
    @SerializedName("location_type")
    public String locationType;

    /**
     * 当前目录所属根目录的id。
     */
    @Expose
    @SerializedName("location_id")
    public String locationId;

    /**
     * 当前节点的父节点路径。
     */
    @Expose
    @SerializedName("paths")
    public List<PathsInfoV7> paths;

    public PathsInfoDataV7(JSONObject jobj) throws JSONException {
        super(jobj);
        // optString turns a missing key into an empty string, so both ids hold text even when the
        // response leaves them out.
        locationId = jobj.optString("location_id");
        locationType = jobj.optString("location_type");
        // paths is always a list, empty when the key is missing or not an array; an element that
        // is not an object is added as null, because optJSONObject yields null and
        // PathsInfoV7.fromJsonObject passes null through.
        paths = new ArrayList<>();
        JSONArray pathsJsonArray = jobj.optJSONArray("paths");
        if(pathsJsonArray != null) {
            for (int i = 0; i < pathsJsonArray.length(); i++) {
                this.paths.add(PathsInfoV7.fromJsonObject(pathsJsonArray.optJSONObject(i)));
            }
        }
    }
    public static PathsInfoDataV7 fromJsonObject(JSONObject jobj) throws JSONException {
        if (null == jobj) {
            return null;
        }
        return new PathsInfoDataV7(jobj);
    }
}
