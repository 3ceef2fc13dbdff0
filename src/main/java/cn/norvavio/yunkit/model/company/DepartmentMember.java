/*
 * Holds a company member's profile: names, contact and address fields, registration time, company
 * and department ids, roles, status and account. Parsing is strict: every key except "role" must
 * be present. The factory maps null to null.
 */
package cn.norvavio.yunkit.model.company;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DepartmentMember extends YunData {
    @Expose
    @SerializedName(value = "nickname")
    public final String nickname;

    @Expose
    @SerializedName(value = "userId")
    public final int userId;

    @Expose
    @SerializedName(value = "pic")
    public final String pic;

    @Expose
    @SerializedName(value = "email")
    public final String email;

    @Expose
    @SerializedName(value = "phoneNumber")
    public final String phoneNumber;

    @Expose
    @SerializedName(value = "firstName")
    public final String firstName;

    @Expose
    @SerializedName(value = "lastName")
    public final String lastName;

    @Expose
    @SerializedName(value = "country")
    public final String country;

    @Expose
    @SerializedName(value = "province")
    public final String province;

    @Expose
    @SerializedName(value = "city")
    public final String city;

    @Expose
    @SerializedName(value = "address")
    public final String address;

    @Expose
    @SerializedName(value = "postal")
    public final String postal;

    @Expose
    @SerializedName(value = "regTime")
    public final long regTime;

    @Expose
    @SerializedName(value = "companyId")
    public final long companyId;

    @Expose
    @SerializedName(value = "departmentId")
    public final String departmentId;

    @Expose
    @SerializedName(value = "role")
    public final List<String> role;

    @Expose
    @SerializedName(value = "status")
    public final String status;

    @Expose
    @SerializedName(value = "sex")
    public final String sex;

    @Expose
    @SerializedName(value = "account")
    public final String account;

    @Expose
    @SerializedName(value = "departmentName")
    public final String departmentName;

    public DepartmentMember(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // Each getString or getLong throws JSONException on a missing key. One absent field, such
        // as "postal", therefore stops the whole member from being built.
        this.nickname = jsonObject.getString("nickname");
        // The keys read here are all lowercase ("userid", "phonenumber", "regtime" and so on). The
        // Gson names on the fields are camelCase, so the JSON this constructor reads and the JSON
        // Gson writes from these fields use different key names.
        this.userId = jsonObject.getInt("userid");
        this.pic = jsonObject.getString("pic");
        this.email = jsonObject.getString("email");
        this.phoneNumber = jsonObject.getString("phonenumber");
        this.firstName = jsonObject.getString("firstname");
        this.lastName = jsonObject.getString("lastname");
        this.country = jsonObject.getString("country");
        this.province = jsonObject.getString("province");
        this.city = jsonObject.getString("city");
        this.address = jsonObject.getString("address");
        this.postal = jsonObject.getString("postal");
        this.regTime = jsonObject.getLong("regtime");
        this.companyId = jsonObject.getLong("companyid");
        this.departmentId = jsonObject.getString("departmentid");

        // role is always a list, and is empty when "role" is missing or not an array.
        this.role = new ArrayList<>();
        JSONArray roleJsonArray = jsonObject.optJSONArray("role");
        if (roleJsonArray != null) {
            for (int i = 0; i < roleJsonArray.length(); i++) {
                // optString stores each element as a string, so a numeric role such as 3 is kept
                // as "3".
                this.role.add(roleJsonArray.optString(i));
            }
        }

        // status, sex, account and departmentname are required like the fields above, even though
        // they are read after the role list.
        this.status = jsonObject.getString("status");
        this.sex = jsonObject.getString("sex");
        this.account = jsonObject.getString("account");
        this.departmentName = jsonObject.getString("departmentname");
    }

    public static DepartmentMember fromJsonObject(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        return new DepartmentMember(jsonObject);
    }
}
