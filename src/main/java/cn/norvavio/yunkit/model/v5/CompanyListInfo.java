package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Companies the user belongs to.
 */
public class CompanyListInfo extends YunData {
    public final ArrayList<CompanyInfo> companies = new ArrayList<>();

    public CompanyListInfo(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        JSONArray array = jsonObject.optJSONArray("companies");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                companies.add(CompanyInfo.fromJsonObject(array.getJSONObject(i)));
            }
        }
    }
}
