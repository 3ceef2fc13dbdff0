package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

public class MyDeviceSaveInfo extends YunData {

    @Exported
    @SerializedKey("fileId")
    public final long fileId;

    @Exported
    @SerializedKey("groupId")
    public final long groupId;

    @Exported
    @SerializedKey("parentId")
    public final long parentId;

    @Exported
    @SerializedKey("fname")
    public final String fname;

    @Exported
    @SerializedKey("fsize")
    public final long fsize;

    @Exported
    @SerializedKey("ftype")
    public final String ftype;

    /**
     * fver is a long here but an int in MyDeviceFile.
     */
    @Exported
    @SerializedKey("fver")
    public final long fver;

    @Exported
    @SerializedKey("ctime")
    public final long ctime;

    @Exported
    @SerializedKey("mtime")
    public final long mtime;

    @Exported
    @SerializedKey("result")
    public final String result;

    /**
     * Every field is read with an org.json opt getter, so a missing or mistyped key gives 0 for
     * numbers and "" for strings instead of throwing. No field is null afterwards.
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
     * Null input gives a null result, so callers must check for null.
     */
    public static MyDeviceSaveInfo fromJsonObject(final JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        return new MyDeviceSaveInfo(jsonObject);
    }
}
