package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's resource files in a folder.
 */
public class UserResourceInfos extends YunData {
    public final ArrayList<ResourceInfo> resourceInfos = new ArrayList<>();

    public UserResourceInfos(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        JSONArray array = jsonObject.optJSONArray("resources");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                resourceInfos.add(ResourceInfo.fromJsonObject(array.getJSONObject(i)));
            }
        }
    }
}
