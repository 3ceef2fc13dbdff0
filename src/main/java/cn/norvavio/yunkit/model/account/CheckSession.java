/*
 * Session check result holding the user's account, profile, company, location, login mode, status
 * and role list. One constructor sets every final field from arguments; the other parses a
 * JSONObject leniently with opt getters, so missing keys give empty strings, 0 or false.
 * accountNum is the only mutable field; the value constructor leaves it at 0, and it can be
 * changed afterwards.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckSession extends YunData {
    private static final long serialVersionUID = 5458850341222578731L;

    @Expose
    @SerializedName("account")
    public final String account;
    @Expose
    @SerializedName("address")
    public final String address;
    @Expose
    @SerializedName("city")
    public final String city;
    @Expose
    @SerializedName("companyid")
    public final int companyid;
    @Expose
    @SerializedName("country")
    public final String country;
    @Expose
    @SerializedName("departmentid")
    public final String departmentid;
    @Expose
    @SerializedName("email")
    public final String email;
    @Expose
    @SerializedName("firstname")
    public final String firstname;
    @Expose
    @SerializedName("is_plus")
    public final boolean is_plus;
    @Expose
    @SerializedName("lastname")
    public final String lastname;
    @Expose
    @SerializedName("loginmode")
    public final String loginmode;
    @Expose
    @SerializedName("nickname")
    public final String nickname;
    @Expose
    @SerializedName("phonenumber")
    public final String phonenumber;
    @Expose
    @SerializedName("pic")
    public final String pic;
    @Expose
    @SerializedName("postal")
    public final String postal;
    @Expose
    @SerializedName("province")
    public final String province;
    @Expose
    @SerializedName("regtime")
    public final int regtime;
    @Expose
    @SerializedName("result")
    public final String result;
    @Expose
    @SerializedName("sex")
    public final String sex;
    @Expose
    @SerializedName("status")
    public final String status;
    @Expose
    @SerializedName("userid")
    public final int userid;
    @Expose
    @SerializedName("uzone")
    public final String uzone;
    @Expose
    @SerializedName("role")
    public final List<String> role;
    /**
     * Not final and not a parameter of the value constructor, so it stays 0 unless it is parsed
     * from account_num or set later.
     */
    @Expose
    @SerializedName("account_num")
    public int accountNum;

    public static CheckSession fromJsonObject(JSONObject object) throws JSONException {
        return new CheckSession(object);
    }


    /**
     * Takes every final field in declaration order; this does not pass a JSONObject to super, so
     * the no-argument base constructor runs.
     */
    public CheckSession(String account,
                        String address,
                        String city,
                        int companyid,
                        String country,
                        String departmentid,
                        String email,
                        String firstname,
                        boolean is_plus,
                        String lastname,
                        String loginmode,
                        String nickname,
                        String phonenumber,
                        String pic,
                        String postal,
                        String province,
                        int regtime,
                        String result,
                        String sex,
                        String status,
                        int userid,
                        String uzone,
                        List<String> role) {
        this.account = account;
        this.address = address;
        this.city = city;
        this.companyid = companyid;
        this.country = country;
        this.departmentid = departmentid;
        this.email = email;
        this.firstname = firstname;
        this.is_plus = is_plus;
        this.lastname = lastname;
        this.loginmode = loginmode;
        this.nickname = nickname;
        this.phonenumber = phonenumber;
        this.pic = pic;
        this.postal = postal;
        this.province = province;
        this.regtime = regtime;
        this.result = result;
        this.sex = sex;
        this.status = status;
        this.userid = userid;
        this.uzone = uzone;
        // The role list is stored as passed, not copied.
        this.role = role;
    }

    public CheckSession(JSONObject object) throws JSONException {
        // The base constructor ignores the object; all parsing happens below.
        super(object);
        account = object.optString("account");
        address = object.optString("address");
        city = object.optString("city");
        // optInt gives 0 when companyid is missing or not numeric, so 0 cannot be told apart from
        // an absent id; the same holds for regtime and userid.
        companyid = object.optInt("companyid");
        country = object.optString("country");
        departmentid = object.optString("departmentid");
        email = object.optString("email");
        firstname = object.optString("firstname");
        // optBoolean gives false for a missing key, so an absent is_plus reads as not plus.
        is_plus = object.optBoolean("is_plus");
        lastname = object.optString("lastname");
        loginmode = object.optString("loginmode");
        nickname = object.optString("nickname");
        phonenumber = object.optString("phonenumber");
        pic = object.optString("pic");
        postal = object.optString("postal");
        province = object.optString("province");
        regtime = object.optInt("regtime");
        result = object.optString("result");
        sex = object.optString("sex");
        status = object.optString("status");
        userid = object.optInt("userid");
        accountNum = object.optInt("account_num");
        uzone = object.optString("uzone");
        // role is always a fresh list here, empty when the key is absent, so callers can iterate
        // it without a null check.
        role = new ArrayList<>();
        JSONArray array = object.optJSONArray("role");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // getString may throw JSONException for an element it cannot read as a string,
                // which aborts the whole parse.
                role.add(array.getString(i));
            }
        }

    }
}
