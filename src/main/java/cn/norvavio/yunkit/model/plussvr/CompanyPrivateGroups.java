/*
 * Lists a company's private user groups, built either from a ready list or by walking the groups
 * array of an org.json object. Each Groups entry holds a group id, type, name and company id. The
 * two type constants name the temporary and special group kinds.
 */
package cn.norvavio.yunkit.model.plussvr;

import cn.norvavio.yunkit.model.YunData;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyPrivateGroups extends YunData {
    @Expose
    @SerializedName("groups")
    public List<Groups> groups;

    public CompanyPrivateGroups(final List<Groups> groups) {
        this.groups = groups;
    }

    public CompanyPrivateGroups(JSONObject obj) {
        super(obj);
        JSONArray array = obj.optJSONArray("groups");
        // Without a groups array the list stays null rather than empty, so callers have to check
        // for null.
        if (array != null) {
            this.groups = new LinkedList<>();
            int len = array.length();
            for (int i = 0; i < len; i++) {
                // optJSONObject returns null for an element that is not an object. The Groups
                // constructor then leaves every field at its default, so such an element still
                // adds an entry with id 0.
                this.groups.add(new Groups(array.optJSONObject(i)));
            }
        }
    }

    public static class Groups extends YunData {
        /**
         * 临时用户群
         */
        public static final String TYPE_CORPTMP = "corptmp";
        /**
         * 企业特殊用户群
         */
        public static final String TYPE_CORPSPECIAL = "corpspecial";

        @Expose
        @SerializedName("group_id")
        public long groupId;
        @Expose
        @SerializedName("type")
        public String type;
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("company_id")
        public long companyId;

        public Groups(long groupId, String type, String name, long companyId) {
            this.groupId = groupId;
            this.name = name;
            this.type = type;
            this.companyId = companyId;

        }

        public Groups(JSONObject obj) {
            if (obj == null) return;

            this.groupId = obj.optLong("group_id");
            this.type = obj.optString("type");
            this.name = obj.optString("name");
            this.companyId = obj.optLong("company_id");
        }
    }

}
