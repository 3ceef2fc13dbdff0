package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Roaming records of a search answer.
 */
public class RoamingInfos extends YunData {
    public final ArrayList<RoamingInfo> roamingInfos = new ArrayList<>();

    public RoamingInfos(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        JSONArray array = jsonObject.optJSONArray("roaminginfos");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                roamingInfos.add(RoamingInfo.fromJsonObject(array.getJSONObject(i)));
            }
        }
    }
}
