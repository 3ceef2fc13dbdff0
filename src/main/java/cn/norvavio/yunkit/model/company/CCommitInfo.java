/*
 * Holds a commit result: a required id plus an optional hashes block and an optional file
 * description. It is parsed from JSON or built from values. Nested objects go through their own
 * null-tolerant factories.
 */
package cn.norvavio.yunkit.model.company;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CCommitInfo extends YunData {

    @Expose
    @SerializedName(value = "id")
    public final String id;

    @Expose
    @SerializedName(value = "hashes")
    public final CHashes hashes;

    @Expose
    @SerializedName(value = "file")
    public final CFileInfo file;

    public CCommitInfo(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // id is required, so getString throws if it is missing.
        this.id = jsonObject.getString("id");
        // A missing "hashes" or "file" yields a null field, because both factories return null on
        // null input. A present "file" must still carry all of CFileInfo's required keys, or the
        // whole commit fails to parse.
        this.hashes = CHashes.fromJsonObject(jsonObject.optJSONObject("hashes"));
        this.file = CFileInfo.fromJsonObject(jsonObject.optJSONObject("file"));
    }

    public static CCommitInfo fromJsonObject(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        return new CCommitInfo(jsonObject);
    }

    public CCommitInfo(String id, CHashes hashes, CFileInfo fileInfo) {
        super(YunData.EMPTY_JSON);
        this.id = id;
        this.hashes = hashes;
        this.file = fileInfo;
    }
}
