/*
 * Describes a stored file: identity, name, type, size, volume and parent ids, and who created and
 * updated it, with timestamps as strings. Parsing is strict for the scalar fields and optional for
 * the two identity blocks. The creator and updater are parsed through CIdentityObj, which in turn
 * parses app and user identities. The value constructor does no checking.
 */
package cn.norvavio.yunkit.model.company;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CFileInfo extends YunData {
    @Expose
    @SerializedName(value = "id")
    public final String id;

    @Expose
    @SerializedName(value = "name")
    public final String name;

    @Expose
    @SerializedName(value = "type")
    public final String type;

    @Expose
    @SerializedName(value = "size")
    public final long size;

    @Expose
    @SerializedName(value = "volume_id")
    public final String volume_id;

    @Expose
    @SerializedName(value = "parent_id")
    public final String parent_id;

    @Expose
    @SerializedName(value = "created_by")
    public final CIdentityObj created_by;

    @Expose
    @SerializedName(value = "created_at")
    public final String created_at;

    @Expose
    @SerializedName(value = "updated_by")
    public final CIdentityObj updated_by;

    @Expose
    @SerializedName(value = "updated_at")
    public final String updated_at;

    public CFileInfo(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // id, name, type, size, volume_id, parent_id, created_at and updated_at are all required.
        // Any one missing throws JSONException and no CFileInfo is built.
        this.id = jsonObject.getString("id");
        this.name = jsonObject.getString("name");
        this.type = jsonObject.getString("type");
        // getLong also accepts a numeric string. For example, "size":"1024" gives 1024.
        this.size =jsonObject.getLong("size");
        this.volume_id = jsonObject.getString("volume_id");
        this.parent_id = jsonObject.getString("parent_id");

        // created_by is optional. A missing or non-object value leaves it null, and a present one
        // is parsed into app and user identities.
        JSONObject createByJson = jsonObject.optJSONObject("created_by");
        if (createByJson != null) {
            this.created_by = CIdentityObj.fromJsonObject(createByJson);
        } else {
            this.created_by = null;
        }
        // created_at is still required even when created_by is absent.
        this.created_at = jsonObject.getString("created_at");

        // updated_by follows the same optional rule as created_by.
        JSONObject updateByJson = jsonObject.optJSONObject("updated_by");
        if (updateByJson != null) {
            this.updated_by = CIdentityObj.fromJsonObject(updateByJson);
        } else {
            this.updated_by = null;
        }
        this.updated_at = jsonObject.getString("updated_at");
    }

    public static CFileInfo fromJsonObject(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }

        return new CFileInfo(jsonObject);
    }

    /**
     * Values are stored as given. Nulls are allowed, and no field is checked.
     */
    public CFileInfo(String id, String name, String type, long size,
                     String volume_id, String parent_id, CIdentityObj created_by,
                     String created_at, CIdentityObj updated_by, String updated_at) {
        super(YunData.EMPTY_JSON);
        this.id = id;
        this.name = name;
        this.type = type;
        this.size = size;
        this.volume_id = volume_id;
        this.parent_id = parent_id;
        this.created_by = created_by;
        this.created_at = created_at;
        this.updated_by = updated_by;
        this.updated_at = updated_at;
    }
}
