/*
 * Builds an immutable save record by reading each field from a JSONObject with org.json's opt
 * getters. A missing or mistyped key therefore gives 0 or an empty string instead of throwing. The
 * static factory maps a null object to null, while the constructor itself needs a non-null one.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyDeviceSaveInfo extends YunData {

    /**
     * The constructor reads this value from the lowercase key fileid.
     */
    @Expose
    @SerializedName("fileId")
    public final long fileId;

    @Expose
    @SerializedName("groupId")
    public final long groupId;

    @Expose
    @SerializedName("parentId")
    public final long parentId;

    @Expose
    @SerializedName("fname")
    public final String fname;

    @Expose
    @SerializedName("fsize")
    public final long fsize;

    @Expose
    @SerializedName("ftype")
    public final String ftype;

    @Expose
    @SerializedName("fver")
    public final long fver;

    @Expose
    @SerializedName("ctime")
    public final long ctime;

    @Expose
    @SerializedName("mtime")
    public final long mtime;

    @Expose
    @SerializedName("result")
    public final String result;

    /**
     * Passes the object to YunData first, then copies each value. Every field is final, so this
     * constructor is the only place they are set.
     */
    public MyDeviceSaveInfo(JSONObject jsonObject) {
        super(jsonObject);
        fileId = jsonObject.optLong("fileid");
        groupId = jsonObject.optLong("groupid");
        parentId = jsonObject.optLong("parentid");
        fname = jsonObject.optString("fname");
        fsize = jsonObject.optLong("fsize");
        ftype = jsonObject.optString("ftype");
        fver = jsonObject.optLong("fver");
        ctime = jsonObject.optLong("ctime");
        mtime = jsonObject.optLong("mtime");
        result = jsonObject.optString("result");
    }

    /**
     * Null-tolerant entry point: returns null for null input instead of failing inside the
     * constructor's opt calls.
     */
    public static MyDeviceSaveInfo fromJsonObject(final JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        return new MyDeviceSaveInfo(jsonObject);
    }
}
