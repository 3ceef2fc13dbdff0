/*
 * Describes one group member, adding role, a second role field, status, account, relation and an
 * ExtendsInfo block to the identity fields that RoleBaseInfo holds. It is built either from an
 * org.json object, where every string key is read with optString so missing keys become empty
 * strings, or through a chain of constructors. In that chain the shorter forms fill newRole with
 * null and relation with an empty string before reaching the full one. GroupInfo uses
 * fromJsonArray to fill its recent_members list.
 */
package cn.norvavio.yunkit.model.v3;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupMember extends RoleBaseInfo {

    private static final long serialVersionUID = -6914569167316931680L;
    @Expose
    @SerializedName("role")
    public final String role;
    @Expose
    @SerializedName("new_role")
    public final String newRole;  // 兼容多角色

    @Expose
    @SerializedName("status")
    public final String status;
    @Expose
    @SerializedName("account")
    public final String account;
    @Expose
    @SerializedName("relation")
    public final String relation;
    @Expose
    @SerializedName("extends")
    public final ExtendsInfo extendsInfo;

    /**
     * The object goes to RoleBaseInfo first for the shared fields. extendsInfo is built from the
     * "extends" object, or from null when that key is absent or not an object.
     */
    public GroupMember(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        role = jsonObject.optString("role");
        newRole = jsonObject.optString("new_role");
        status = jsonObject.optString("status");
        account = jsonObject.optString("account");
        relation = jsonObject.optString("relation");
        extendsInfo = ExtendsInfo.fromJsonObject(jsonObject.optJSONObject("extends"));
    }

    /**
     * Returns null, not an empty list, for a null array. Elements are read with optJSONObject, so
     * a non-object entry becomes a null element rather than an exception, and the list length
     * always equals the array length.
     */
    public static ArrayList<GroupMember> fromJsonArray(JSONArray jsonArray) throws JSONException {
        if (jsonArray == null) {
            return null;
        }
        ArrayList<GroupMember> arrayList = new ArrayList<>(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            arrayList.add(fromJsonObject(jsonArray.optJSONObject(i)));
        }
        return arrayList;
    }

    public static GroupMember fromJsonObject(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        return new GroupMember(jsonObject);
    }

    /**
     * Prints only the fields declared here, none of the RoleBaseInfo ones.
     */
    @Override
    public String toString() {
        return "GroupMember{" +
                "role='" + role + '\'' +
                ", newRole='" + newRole + '\'' +
                ", status='" + status + '\'' +
                ", account='" + account + '\'' +
                ", relation='" + relation + '\'' +
                ", extendsInfo=" + extendsInfo +
                '}';
    }

    /**
     * Leaves newRole null.
     */
    public GroupMember(long memberId, String name, String avatar, long corpId, String role, String status, String account, ExtendsInfo extendsInfo) {
        this(memberId, name, avatar, corpId, role, null, status, account, extendsInfo);
    }

    /**
     * Sets relation to an empty string.
     */
    public GroupMember(long memberId, String name, String avatar, long corpId,
                       String role, String newRole, String status, String account, ExtendsInfo extendsInfo) {
        this(memberId, name, avatar, corpId, role, newRole, status, account, "", extendsInfo);
    }

    public GroupMember(long id, String name, String avatar, long corpid, String role, String newRole, String status,
                       String account, String relation, ExtendsInfo extendsInfo) {
        super(id, name, avatar, corpid);
        this.newRole = newRole;
        this.role = role;
        this.status = status;
        this.account = account;
        this.relation = relation;
        this.extendsInfo = extendsInfo;
    }



}
