/*
 * Builds a user profile from a reply. Most values are read from the top level, but login mode,
 * birth time, job details, hobbies and contact details come from a nested extends.profile object
 * when extends is present. toJsonObject writes the same layout back, with extends holding
 * loginmode and profile. Two positional constructors build a profile from plain values without
 * reading any JSON. Most fields are final and set once in each constructor; departmentname,
 * departmentid, account, pic and jobId are not final, which lets a constructor leave some of them
 * unassigned.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfile extends YunData {

    private static final long serialVersionUID = 5458850341222578730L;

    @SerializedName("userid")
    @Expose
    public final String userid;

    @SerializedName("email")
    @Expose
    public final String email;

    @SerializedName("companyid")
    @Expose
    public final long companyid;

    @SerializedName("phonenumber")
    @Expose
    public final String phonenumber;

    @SerializedName("status")
    @Expose
    public final String status;

    @SerializedName("firstname")
    @Expose
    public final String firstname;

    @SerializedName("lastname")
    @Expose
    public final String lastname;

    @SerializedName("nickname")
    @Expose
    public final String nickname;

    @SerializedName("country")
    @Expose
    public final String country;

    @SerializedName("city")
    @Expose
    public final String city;

    @SerializedName("province")
    @Expose
    public final String province;

    @SerializedName("is_plus")
    @Expose
    public final boolean is_plus;

    /**
     * Not final, so a constructor may skip it: the first positional constructor leaves it,
     * departmentid and account null.
     */
    @SerializedName("departmentname")
    @Expose
    public String departmentname;

    @SerializedName("departmentid")
    @Expose
    public String departmentid;

    @SerializedName("account")
    @Expose
    public String account;

    @SerializedName("address")
    @Expose
    public final String address;

    @SerializedName("postal")
    @Expose
    public final String postal;

    @SerializedName("contact_phone")
    @Expose
    public final String contact_phone;

    @SerializedName("contact_name")
    @Expose
    public final String contact_name;

    @SerializedName("regtime")
    @Expose
    public final long regtime;

    /**
     * After the JSON constructor this is always a list, empty when "role" is absent; the
     * positional constructors store whatever list reference they are given, including null.
     */
    @SerializedName("role")
    @Expose
    public final ArrayList<String> role;

    @SerializedName("loginmode")
    @Expose
    public final String loginmode;

    @SerializedName("pic")
    @Expose
    public String pic;

    @SerializedName("gender")
    @Expose
    public final String gender;

    @SerializedName("birthday")
    @Expose
    public final long birthday;

    @SerializedName("job_title")
    @Expose
    public final String job_title;

    @SerializedName("job")
    @Expose
    public final String job;

    @SerializedName("hobbies")
    @Expose
    public final ArrayList<String> hobbies;

    /**
     * Not final, so the second positional constructor, which has no jobId parameter, leaves it at
     * 0.
     */
    @SerializedName("job_id")
    @Expose
    public int jobId;

    /**
     * Both branches first fill locals, which are then assigned to the final fields at the end,
     * because Java allows a final field to be assigned only once and it must be assigned on every
     * path. Throws JSONException when extends is present but has no profile object, or when that
     * profile lacks contact_phone or contact_name, because those are read with get methods rather
     * than opt methods.
     */
    public UserProfile(final JSONObject json) throws JSONException {
        super(json);
        final ArrayList<String> role = new ArrayList<String>();
        final JSONArray jsonArray = json.optJSONArray("role");
        String loginmode, job_title, job, contact_phone, contact_name;
        long birthday;
        int jobId;
        // Each entry is read with optString, so a numeric role such as 7 is stored as "7".
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                role.add(jsonArray.optString(i));
            }
        }
        final JSONObject extendsJson = json.optJSONObject("extends");
        final ArrayList<String> hobbiesList = new ArrayList<String>();
        if (extendsJson != null) {
            // profile details and login mode come from the "extends" object
            loginmode = extendsJson.optString("loginmode");
            // getJSONObject, unlike the opt calls around it, throws when profile is missing, which
            // aborts the whole constructor.
            final JSONObject profileJson = extendsJson.getJSONObject("profile");
            final JSONArray hobbies = profileJson.optJSONArray("hobbies");
            if (hobbies != null) {
                for (int i = 0; i < hobbies.length(); i++) {
                    hobbiesList.add(hobbies.optString(i));
                }
            }
            job_title = profileJson.optString("job_title");
            job = profileJson.optString("job");
            // The reply's birth_time is stored in birthday, and toJsonObject writes it back under
            // birth_time.
            birthday = profileJson.optLong("birth_time");
            // Both contact values are required here: a missing key throws JSONException instead of
            // giving "".
            contact_phone = profileJson.getString("contact_phone");
            contact_name = profileJson.getString("contact_name");
            jobId = profileJson.optInt("job_id");
        } else {
            // Without extends, loginmode comes from the top level and every profile-only value is
            // "" or 0, so none of these fields is null after this constructor.
            loginmode = json.optString("loginmode");
            job_title = job = "";
            contact_phone = contact_name = "";
            jobId = 0;
            birthday = 0;
        }
        this.userid = json.optString("userid");
        this.email = json.optString("email");
        // optLong gives 0 for a missing or non-numeric companyid, as it does for regtime below.
        this.companyid = json.optLong("companyid");
        this.phonenumber = json.optString("phonenumber");
        this.status = json.optString("status");
        this.firstname = json.optString("firstname");
        this.lastname = json.optString("lastname");
        this.nickname = json.optString("nickname");
        this.country = json.optString("country");
        this.city = json.optString("city");
        this.province = json.optString("province");

        this.is_plus = json.optBoolean("is_plus");

        this.departmentid = json.optString("departmentid");
        this.departmentname = json.optString("departmentname");
        this.account = json.optString("account");

        this.address = json.optString("address");
        this.postal = json.optString("postal");

        this.contact_phone = contact_phone;
        this.contact_name = contact_name;
        this.regtime = json.optLong("regtime");
        this.role = role;
        this.loginmode = loginmode;

        this.pic = json.optString("pic");
        // The reply key is "sex", not "gender", and toJsonObject writes it back as "sex".
        this.gender = json.optString("sex");

        this.birthday = birthday;
        this.job_title = job_title;
        this.job = job;
        this.hobbies = hobbiesList;
        this.jobId = jobId;
    }

    public static UserProfile fromJsonObject(final JSONObject json) throws JSONException {
        return new UserProfile(json);
    }

    @Override
    public String toString() {
        return "UserProfile{" +
                "userid='" + userid + '\'' +
                ", email='" + email + '\'' +
                ", companyid=" + companyid +
                ", phonenumber='" + phonenumber + '\'' +
                ", status='" + status + '\'' +
                ", firstname='" + firstname + '\'' +
                ", lastname='" + lastname + '\'' +
                ", nickname='" + nickname + '\'' +
                ", country='" + country + '\'' +
                ", city='" + city + '\'' +
                ", province='" + province + '\'' +
                ", is_plus=" + is_plus +
                ", departmentname='" + departmentname + '\'' +
                ", departmentid='" + departmentid + '\'' +
                ", account='" + account + '\'' +
                ", address='" + address + '\'' +
                ", postal='" + postal + '\'' +
                ", contact_phone='" + contact_phone + '\'' +
                ", contact_name='" + contact_name + '\'' +
                ", regtime=" + regtime +
                ", role=" + role +
                ", loginmode='" + loginmode + '\'' +
                ", pic='" + pic + '\'' +
                ", gender='" + gender + '\'' +
                ", birthday=" + birthday +
                ", job_title='" + job_title + '\'' +
                ", job='" + job + '\'' +
                ", hobbies=" + hobbies +
                ", jobId=" + jobId +
                '}';
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject obj = new JSONObject();
        try {
            JSONArray role = new JSONArray();
            // province and is_plus are written at the top level, where the constructor reads them.
            for (String item : this.role) {
                role.put(item);
            }
            obj.put("role", role);
            // org.json's put removes the key when the value is null, so null string fields are
            // left out of the output rather than written as null.
            obj.put("userid", this.userid);
            obj.put("email", this.email);
            obj.put("companyid", this.companyid);
            obj.put("phonenumber", this.phonenumber);
            obj.put("status", this.status);
            obj.put("firstname", this.firstname);
            obj.put("lastname", this.lastname);
            obj.put("nickname", this.nickname);
            obj.put("country", this.country);
            obj.put("city", this.city);
            obj.put("province", this.province);
            obj.put("is_plus", this.is_plus);
            obj.put("address", this.address);
            obj.put("postal", this.postal);
            obj.put("regtime", this.regtime);

            obj.put("pic", this.pic);
            obj.put("sex", this.gender);

            obj.put("departmentname", this.departmentname);
            obj.put("departmentid", this.departmentid);
            obj.put("account", this.account);

            JSONObject extendsJson = new JSONObject();
            JSONObject profileJson = new JSONObject();
            JSONArray hobbies = new JSONArray();
            for (String item : this.hobbies) {
                hobbies.put(item);
            }
            profileJson.put("birth_time", this.birthday);
            profileJson.put("job", this.job);
            profileJson.put("job_id", this.jobId);
            profileJson.put("job_title", this.job_title);
            profileJson.put("hobbies", hobbies);
            // Contact details go inside profile because that is the only place the constructor
            // reads them; reading the output back needs both to be non-null, since put drops a
            // null value and getString then throws.
            profileJson.put("contact_phone", this.contact_phone);
            profileJson.put("contact_name", this.contact_name);

            extendsJson.put("profile", profileJson);
            extendsJson.put("loginmode", this.loginmode);
            obj.put("extends", extendsJson);
        } catch (JSONException e) {
            return null;
        }
        return obj;
    }

    /**
     * Builds a profile from plain values, passing YunData.EMPTY_JSON to the superclass instead of
     * a reply. It sets jobId but has no parameters for departmentname, departmentid or account,
     * which stay null.
     */
    public UserProfile(String userid, String email, long companyid, String phonenumber, String status, String firstname, String lastname, String nickname, String country, String city, String province, boolean is_plus, String address, String postal, String contact_phone, String contact_name, long regtime, ArrayList<String> role, String loginmode, String pic, String gender, long birthday, String job_title, String job, ArrayList<String> hobbies, int jobId) {
        super(YunData.EMPTY_JSON);
        this.userid = userid;
        this.email = email;
        this.companyid = companyid;
        this.phonenumber = phonenumber;
        this.status = status;
        this.firstname = firstname;
        this.lastname = lastname;
        this.nickname = nickname;
        this.country = country;
        this.city = city;
        this.province = province;
        this.is_plus = is_plus;

        this.address = address;
        this.postal = postal;
        this.contact_phone = contact_phone;
        this.contact_name = contact_name;
        this.regtime = regtime;
        this.role = role;
        this.loginmode = loginmode;
        this.pic = pic;
        this.gender = gender;
        this.birthday = birthday;
        this.job_title = job_title;
        this.job = job;
        this.hobbies = hobbies;
        this.jobId = jobId;
    }

    /**
     * Takes departmentname, departmentid and account, which the constructor above lacks, but has
     * no jobId parameter, so jobId stays 0.
     */
    public UserProfile(final String userid, final String email, final long companyid, String phonenumber, String status, String firstname, String lastname, String nickname, String country, String city, String province, boolean is_plus, String departmentname, String departmentid, String account, String address, String postal, String contact_phone, String contact_name, long regtime, ArrayList<String> role, String loginmode, String pic, String gender, long birthday, String job_title, String job, ArrayList<String> hobbies) {
        super(YunData.EMPTY_JSON);
        this.userid = userid;
        this.email = email;
        this.companyid = companyid;
        this.phonenumber = phonenumber;
        this.status = status;
        this.firstname = firstname;
        this.lastname = lastname;
        this.nickname = nickname;
        this.country = country;
        this.city = city;
        this.province = province;
        this.is_plus = is_plus;
        this.departmentname = departmentname;
        this.departmentid = departmentid;
        this.account = account;
        this.address = address;
        this.postal = postal;
        this.contact_phone = contact_phone;
        this.contact_name = contact_name;
        this.regtime = regtime;
        this.role = role;
        this.loginmode = loginmode;
        this.pic = pic;
        this.gender = gender;
        this.birthday = birthday;
        this.job_title = job_title;
        this.job = job;
        this.hobbies = hobbies;
    }
}
