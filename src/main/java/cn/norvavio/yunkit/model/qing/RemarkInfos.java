package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Remarks of a card.
 */
public class RemarkInfos extends YunData {
    public final ArrayList<RemarkInfo> remarkInfos = new ArrayList<>();

    public RemarkInfos(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        JSONArray array = jsonObject.optJSONArray("remarks");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                remarkInfos.add(RemarkInfo.fromJsonObject(array.getJSONObject(i)));
            }
        }
    }
}
