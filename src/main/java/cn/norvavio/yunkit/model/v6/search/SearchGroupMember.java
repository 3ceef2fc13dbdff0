/*
 * Represents a group member found by search, adding role, status and contact fields to the id,
 * name, description and mtime passed to RoleBaseInfo. Members are built from explicit values, or
 * from JSON either singly through fromJsonObject or as a list through fromJsonArray.
 */
package cn.norvavio.yunkit.model.v6.search;

import cn.norvavio.yunkit.model.v3.RoleBaseInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchGroupMember extends RoleBaseInfo {
    /**
     * Fixes the serialization version id rather than letting the JVM compute it from the class
     * shape.
     */
    private static final long serialVersionUID = -6914569167316931680L;

    @Expose
    @SerializedName("role")
    public final String role;

    @Expose
    @SerializedName("new_role")
    public final String newRole;

    @Expose
    @SerializedName("status")
    public final String status;

    @Expose
    @SerializedName("account")
    public final String account;

    @Expose
    @SerializedName("comment")
    public final String comment;

    @Expose
    @SerializedName("email")
    public final String email;

    @Expose
    @SerializedName("phone")
    public final String phone;

    public SearchGroupMember(long id, String name, String description, long mtime,
                             String role, String newRole, String status, String account, String comment,
                             String email, String phone) {
        super(id, name, description, mtime);
        this.newRole = newRole;
        this.role = role;
        this.status = status;
        this.account = account;
        this.comment = comment;
        this.email = email;
        this.phone = phone;
    }

    /**
     * Same as the full constructor with newRole set to null, whereas the JSON constructor gives
     * the empty string for a missing new_role.
     */
    public SearchGroupMember(long id, String name, String description, long mtime,
                             String role, String status, String account, String comment,
                             String email, String phone) {
        this(id, name, description, mtime, role, null, status, account, comment, email, phone);
    }

    /**
     * Missing keys become empty strings, not null, because optString is called without a default.
     */
    public SearchGroupMember(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        this.role = jsonObject.optString("role");
        this.newRole = jsonObject.optString("new_role");
        this.status = jsonObject.optString("status");
        this.account = jsonObject.optString("account");
        this.comment = jsonObject.optString("comment");
        this.email = jsonObject.optString("email");
        this.phone = jsonObject.optString("phone");
    }

    /**
     * Returns null for a null array. Otherwise the list has exactly one entry per element, and an
     * element that is not a JSON object becomes a null entry, because optJSONObject gives null and
     * fromJsonObject passes it through.
     */
    public static ArrayList<SearchGroupMember> fromJsonArray(JSONArray jsStatList) throws JSONException {
        if (jsStatList == null) return null;
        ArrayList<SearchGroupMember> members = new ArrayList<>(jsStatList.length());
        for (int i = 0, size = jsStatList.length(); i < size; i++) {
            members.add(fromJsonObject(jsStatList.optJSONObject(i)));
        }
        return members;
    }

    public static SearchGroupMember fromJsonObject(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) return null;
        return new SearchGroupMember(jsonObject);
    }

    /**
     * Prints only role, newRole, status and account; comment, email, phone and the inherited
     * fields are left out.
     */
    @Override
    public String toString() {
        return "SearchGroupMember{" +
                "role='" + role + '\'' +
                ", newRole='" + newRole + '\'' +
                ", status='" + status + '\'' +
                ", account='" + account + '\'' +
                '}';
    }
}
