/*
 * Parses an account profile from a JSON reply, optionally wrapped under "user", into immutable
 * fields, and writes those fields back out through toJsonObject. Every field is read with opt*
 * methods, so missing keys become empty strings, zero, false or a null vip_info instead of errors.
 * The numeric roamingswitch flag becomes a boolean on read and 1 or 0 on write. vip_info is handed
 * to VipInfo in both directions.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.account.VipInfo;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * {
 * "thirdid": "",
 * "login_first": 0,
 * "utype": "",
 * "activity": 0,
 * "userid": "",
 * "regtime": 0,
 * "last_charge_time": 0,
 * "group_status": "",
 * "pic": "",
 * "nickname": "",
 * "last_login_time": 0,
 * "roamingswitch": 0,
 * "vip_info": {}
 * }
 */
public class QingUserInfo extends YunData {


    @Expose
    @SerializedName("thirdid")
    public final String thirdid;

    @Expose
    @SerializedName("login_first")
    public final long login_first;

    @Expose
    @SerializedName("utype")
    public final String utype;

    @Expose
    @SerializedName("activity")
    public final long activity;

    @Expose
    @SerializedName("userid")
    public final String userid;

    @Expose
    @SerializedName("regtime")
    public final long regtime;

    @Expose
    @SerializedName("last_charge_time")
    public final long last_charge_time;

    @Expose
    @SerializedName("group_status")
    public final String group_status;

    @Expose
    @SerializedName("pic")
    public final String pic;

    @Expose
    @SerializedName("nickname")
    public final String nickname;

    @Expose
    @SerializedName("last_login_time")
    public final long last_login_time;

    /**
     * Stored as a boolean although the reply carries a number; the constructor maps it.
     */
    @Expose
    @SerializedName("roamingswitch")
    public final boolean roamingswitch;

    @Expose
    @SerializedName("vip_info")
    public final VipInfo vip_info;

    private static final long serialVersionUID = 5837776339391831381L;

    public QingUserInfo(JSONObject json) throws JSONException {
        super(json);
        // With no "user" object, the top-level object itself is treated as the profile; the base
        // class still gets the full original object.
        JSONObject obj = json.optJSONObject("user");
        if (obj == null) {
            obj = json;
        }
        // Read before the other fields. It is null when absent or not an object, and in that case
        // vip_info stays null rather than holding an empty VipInfo.
        JSONObject vipObject = obj.optJSONObject("vip_info");
        this.thirdid = obj.optString("thirdid");
        this.login_first = obj.optLong("login_first");
        this.utype = obj.optString("utype");
        this.activity = obj.optLong("activity");
        this.userid = obj.optString("userid");
        this.regtime = obj.optLong("regtime");
        this.last_charge_time = obj.optLong("last_charge_time");
        this.group_status = obj.optString("group_status");
        this.pic = obj.optString("pic");
        this.nickname = obj.optString("nickname");
        this.last_login_time = obj.optLong("last_login_time");
        // Only exactly 1 means enabled: 0, 2, -1 and a missing key all give false. A round trip
        // through toJsonObject therefore turns a 2 into 0.
        this.roamingswitch = obj.optLong("roamingswitch") == (long) 1;
        this.vip_info = null != vipObject ? VipInfo.fromJsonObject(vipObject) : null;
    }

    public static QingUserInfo fromJsonObject(JSONObject json) throws JSONException {
        return new QingUserInfo(json);
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject result = new JSONObject();
        try {
            result.put("thirdid", this.thirdid);
            result.put("login_first", this.login_first);
            result.put("utype", this.utype);
            result.put("activity", this.activity);
            result.put("userid", this.userid);
            result.put("regtime", this.regtime);
            result.put("last_charge_time", this.last_charge_time);
            result.put("group_status", this.group_status);
            result.put("pic", this.pic);
            result.put("nickname", this.nickname);
            result.put("last_login_time", this.last_login_time);
            // Writes the flag back as 1 or 0, the numeric form the constructor reads.
            result.put("roamingswitch", this.roamingswitch ? 1 : 0);
            // vip_info is left out entirely when null, and the constructor reads its absence as
            // null again.
            if (this.vip_info != null) {
                result.put("vip_info", this.vip_info.toJsonObject());
            }
            return result;

        } catch (JSONException e) {

        }
        // Reached only when a put threw JSONException; the partly filled object is dropped and the
        // caller gets null, so callers must handle a null result.
        return null;
    }

    public QingUserInfo(String thirdid, long login_first, String utype, long activity, String userid, long regtime, long last_charge_time, String group_status, String pic, String nickname, long last_login_time, boolean roamingswitch, VipInfo vip_info) {
        super(YunData.EMPTY_JSON);
        this.thirdid = thirdid;
        this.login_first = login_first;
        this.utype = utype;
        this.activity = activity;
        this.userid = userid;
        this.regtime = regtime;
        this.last_charge_time = last_charge_time;
        this.group_status = group_status;
        this.pic = pic;
        this.nickname = nickname;
        this.last_login_time = last_login_time;
        this.roamingswitch = roamingswitch;
        this.vip_info = vip_info;
    }


}
