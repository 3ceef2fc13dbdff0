/*
 * Holds a department node with a required id and name plus a list of child departments under "ou".
 * Only a JSON constructor and a null-tolerant factory exist.
 */
package cn.norvavio.yunkit.model.company;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 每个department自带Department列表(ou)
 */
public class Department extends YunData {
    @Expose
    @SerializedName(value = "id")//部门ID
    public final String id;

    @Expose
    @SerializedName(value = "name")
    public final String name;

    @Expose
    @SerializedName(value = "ou")
    public final List<Department> ou;

    public Department(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // id and name are required, and getString throws when either is missing.
        this.id = jsonObject.getString("id");
        this.name = jsonObject.getString("name");
        // The child list is whatever a Departments built from this same JSON object exposes as its
        // departments field.
        this.ou = new Departments(jsonObject).departments;
    }

    public static Department fromJsonObject(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        return new Department(jsonObject);
    }
}
