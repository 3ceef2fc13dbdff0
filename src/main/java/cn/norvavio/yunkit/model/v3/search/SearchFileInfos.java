package cn.norvavio.yunkit.model.v3.search;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Files of a search answer.
 */
public class SearchFileInfos extends YunData {

    /**
     * The "files" array of the answer; empty when it is missing.
     */
    public static List<SearchFileInfo> fromJsonObject(JSONObject jsonObject) throws JSONException {
        List<SearchFileInfo> list = new ArrayList<>();
        JSONArray array = jsonObject.optJSONArray("files");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(SearchFileInfo.fromJsonObject(array.getJSONObject(i)));
            }
        }
        return list;
    }
}
