package cn.norvavio.yunkit.model.v6.search;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Files of a v6 search answer.
 */
public class SearchFileInfoV6BeanList extends YunData {

    /**
     * The "files" array of the answer; empty when it is missing.
     */
    public static List<SearchFileInfoV6Bean> fromJsonObject(JSONObject jsonObject) throws JSONException {
        List<SearchFileInfoV6Bean> list = new ArrayList<>();
        JSONArray array = jsonObject.optJSONArray("files");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(SearchFileInfoV6Bean.fromJsonObject(array.getJSONObject(i)));
            }
        }
        return list;
    }
}
