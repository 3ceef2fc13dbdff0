/*
 * Collects the integer operation ids from a JSON object's operationids array into a list that
 * starts empty and is only appended to during construction.
 */
package cn.norvavio.yunkit.model.security;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecurityFileOperationId extends YunData {

    private static final long serialVersionUID = -3638788782698478259L;

    @Expose
    @SerializedName("operationids")
    public final List<Integer> operationids = new ArrayList<>();

    public SecurityFileOperationId(JSONObject json) throws JSONException {
        super(json);

        // A missing or non-array key leaves the list empty; each element must convert to an int,
        // or getInt throws JSONException and construction fails.
        JSONArray ops = json.optJSONArray("operationids");
        if (ops != null) {
            for (int i = 0; i < ops.length(); i++) {
                operationids.add(ops.getInt(i));
            }
        }
    }

    public static SecurityFileOperationId fromJsonObject(JSONObject json) throws JSONException {
        return new SecurityFileOperationId(json);
    }

    public SecurityFileOperationId() {
    }
}
