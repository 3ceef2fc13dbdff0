/*
 * Holds the metadata of one stored resource (ids, checksum, storage id, times, size, type, name
 * and store) as immutable fields. It is built either from values already in hand or by parsing a
 * JSON object through fromJsonObject, which just forwards to the JSON constructor. The JSON path
 * accepts the fields at the top level or nested under a "resource" object, and it treats every one
 * of the ten keys as required.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResourceInfo extends YunData {

    private static final long serialVersionUID = -5388601472723987550L;

    @Expose
    @SerializedName("id")
    public final String id;
    @Expose
    @SerializedName("userid")
    public final String userid;
    @Expose
    @SerializedName("sha1")
    public final String sha1;
    @Expose
    @SerializedName("storid")
    public final String storid;
    @Expose
    @SerializedName("ctime")
    public final long ctime;
    @Expose
    @SerializedName("mtime")
    public final long mtime;
    @Expose
    @SerializedName("size")
    public final long size;
    @Expose
    @SerializedName("type")
    public final String type;
    @Expose
    @SerializedName("name")
    public final String name;
    @Expose
    @SerializedName("store")
    public final String store;

    /**
     * Builds an instance from known values; no JSON was parsed, so EMPTY_JSON goes to YunData
     * instead of a source object.
     */
    public ResourceInfo(
        String id, String userid, String sha1, String storid, long ctime,
        long mtime, long size, String type, String name, String store) {
        super(EMPTY_JSON);
        this.id = id;
        this.userid = userid;
        this.sha1 = sha1;
        this.storid = storid;
        this.ctime = ctime;
        this.mtime = mtime;
        this.size = size;
        this.type = type;
        this.name = name;
        this.store = store;
    }

    public static ResourceInfo fromJsonObject(JSONObject jsonObject) throws JSONException {
        return new ResourceInfo(jsonObject);
    }

    public ResourceInfo(JSONObject jsonObject) throws JSONException {
        // YunData receives the outer object even when the fields below are read from the nested
        // "resource" object.
        super(jsonObject);
        // 有的接口返回的Json格式数据中加了一层resource，作兼容处理
        final JSONObject resourceJsonObject = jsonObject.optJSONObject("resource");
        final JSONObject dataJsonObject = resourceJsonObject != null ? resourceJsonObject : jsonObject;

        // Every key is read with getString or getLong, so one missing key aborts construction with
        // a JSONException that fromJsonObject passes on to its caller.
        this.id = dataJsonObject.getString("id");
        this.userid = dataJsonObject.getString("userid");
        this.sha1 = dataJsonObject.getString("sha1");
        this.storid = dataJsonObject.getString("storid");
        this.ctime = dataJsonObject.getLong("ctime");
        this.mtime = dataJsonObject.getLong("mtime");
        this.size = dataJsonObject.getLong("size");
        this.type = dataJsonObject.getString("type");
        this.name = dataJsonObject.getString("name");
        this.store = dataJsonObject.getString("store");
    }
}
