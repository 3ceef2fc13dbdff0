package cn.norvavio.yunkit.model.company;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The sub-departments ("ou") of a department object.
 */
public class Departments extends YunData {
    public final List<Department> departments = new ArrayList<>();

    public Departments(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        JSONArray array = jsonObject.optJSONArray("ou");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                departments.add(Department.fromJsonObject(array.optJSONObject(i)));
            }
        }
    }
}
