package cn.norvavio.yunkit.model.v3;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user who created or last changed a file.
 */
public class FileCreatorInfo extends RoleBaseInfo {

    public FileCreatorInfo(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
    }

    /**
     * Null for a null object.
     */
    public static FileCreatorInfo fromJsonObject(JSONObject jsonObject) throws JSONException {
        return jsonObject != null ? new FileCreatorInfo(jsonObject) : null;
    }
}
