/*
 * Parses a usage response into a result, an error message and one GroupUsage entry per element of
 * the "groups_usage" array. The outer constructor walks the array and hands each element to the
 * static fromJsonObject factory. That factory builds a GroupUsage from the element's filesys,
 * recycle, history and total counts and its group id.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupUsageInfo extends YunData {
    private static final long serialVersionUID = 3765400924554311094L;
    @Expose
    @SerializedName("result")
    public final String result;
    @Expose
    @SerializedName("msg")
    public final String errorMsg;

    @Expose
    @SerializedName("groups_usage")
    public final List<GroupUsage> groups_usage;

    /**
     * groups_usage is always a new list, left empty when the array is missing, so callers need no
     * null check on it. Elements keep array order, and an element that is not an object makes
     * getJSONObject throw JSONException, which ends the whole parse.
     */
    public GroupUsageInfo(JSONObject object) throws JSONException {
        super(object);
        result = object.optString("result");
        errorMsg = object.optString("msg");
        groups_usage = new ArrayList<>();
        JSONArray array = object.optJSONArray("groups_usage");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                groups_usage.add(fromJsonObject(array.getJSONObject(i)));
            }
        }
    }

    /**
     * Null input returns null rather than a GroupUsage.
     */
    public static GroupUsage fromJsonObject(JSONObject object) throws JSONException {
        if (object == null) {
            return null;
        }
        return new GroupUsage(object);
    }

    public static class GroupUsage extends YunData {

        private static final long serialVersionUID = 5805374545199450563L;
        @Expose
        @SerializedName("filesys")
        public final long filesys;
        @Expose
        @SerializedName("recycle")
        public final long recycle;
        @Expose
        @SerializedName("history")
        public final long history;
        @Expose
        @SerializedName("total")
        public final long total;
        @Expose
        @SerializedName("groupid")
        public final String groupid;

        public GroupUsage(JSONObject object) {
            super(object);
            filesys = object.optLong("filesys");
            recycle = object.optLong("recycle");
            history = object.optLong("history");
            total = object.optLong("total");
            groupid = object.optString("groupid");
        }
    }
}
