/*
 * Holds a folder's modify permission as one immutable int. It is either parsed from an org.json
 * object, where a missing modify key reads as 0, or created from a known value.
 */
package cn.norvavio.yunkit.model.v3;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FolderAcl extends YunData {

    @SerializedName("modify")
    @Expose
    public final int modify;

    public FolderAcl(JSONObject json) throws JSONException {
        super(json);
        this.modify = json.optInt("modify");
    }

    public static FolderAcl fromJsonObject(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        return new FolderAcl(json);
    }

    /**
     * Passes EMPTY_JSON to the base constructor because no source JSON exists for a value built
     * directly.
     */
    public FolderAcl(int modify) {
        super(EMPTY_JSON);
        this.modify = modify;
    }
}
