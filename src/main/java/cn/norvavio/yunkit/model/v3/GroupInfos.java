package cn.norvavio.yunkit.model.v3;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Groups of a search answer.
 */
public class GroupInfos extends YunData {

    /**
     * The "groups" array of the answer; empty when it is missing.
     */
    public static List<GroupInfo> fromJsonObject(JSONObject jsonObject) throws JSONException {
        List<GroupInfo> list = new ArrayList<>();
        JSONArray array = jsonObject.optJSONArray("groups");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(GroupInfo.fromJsonObject(array.getJSONObject(i)));
            }
        }
        return list;
    }
}
