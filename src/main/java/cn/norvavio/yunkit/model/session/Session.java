/*
 * Keeps an account's login state (sids, user id, region, uzone, ssid, login token and mode)
 * together with the SignKeyPair built from it. Instances come only from two factories. fromJson
 * reads a flat layout with accessid and secretkey. decodeFromString reverses encodeToString, which
 * Base64-encodes UTF-8 JSON holding a nested authkeypair. toJsonObject writes only wps_sid,
 * wps_sids, userid, region, uzone and authkeypair, so ssid, token, loginmode, firstlogin and the
 * user detail do not survive an encode and decode round trip.
 */
package cn.norvavio.yunkit.model.session;

import cn.norvavio.yunkit.model.account.UserDetail;
import cn.norvavio.yunkit.util.Base64;
import cn.norvavio.yunkit.util.Codec;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Preconditions;
import unnamed.StringBuilderHelper;

public class Session implements Serializable {
    private static final long serialVersionUID = -7246381456878628325L;

    private String wpsSid;  //  wps-sid

    private String wpsSids; //  wps-sids

    private String userId;  //  userid

    private String region;  //  当前所在区域

    private String uzone;

    private String loginToken;

    private String ssid;

    /**
     * loginMode, firstLogin and loginToken are set only by fromJson.
     */
    private String loginMode;
    private boolean firstLogin;

    private SignKeyPair key;    //  签名工具

    /**
     * Set only through setUser and never written by toJsonObject.
     */
    private UserDetail userDetail;

    private Session(JSONObject json) throws JSONException {
        // getJSONObject throws when authkeypair is absent, and decodeFromString turns that into a
        // null result.
        JSONObject json1 = json.getJSONObject("authkeypair");

        wpsSid = json.optString("wps_sid");
        key = new SignKeyPair(json1);
        // The key receives the sid as read here, before the fallback below replaces an empty one.
        key.setWpsSid(wpsSid);
        wpsSids = json.optString("wps_sids");
        key.setWpsSids(wpsSids);

        userId = json.optString("userid");
        uzone = json.optString("uzone");
        region = json.optString("region");

        // When no wps_sid is stored, one is derived from the access id; it stays empty if the
        // access id is shorter than 32 characters.
        if (wpsSid.length() == 0) {
            String accessId = key.getAccessId();
            wpsSid = calculateSid(accessId);
        }
    }

    /**
     * Splits the access id at 32 characters, hashes the head joined with a fixed salt and appends
     * the tail unchanged. For example, a 40-character id gives getSHA1(first 32 characters + salt)
     * followed by its last 8 characters.
     */
    private String calculateSid(final String accessId) {
        int len = accessId.length();
        if (len < 32) {
            return "";
        }

        String head = accessId.substring(0, 32);
        String tail = accessId.substring(32);
        String salt = "qingwps";
        String t = Codec.getSHA1(head.concat(salt));
        return StringBuilderHelper.concat(t, tail);
    }

    /**
     * Any failure, from bad Base64 to invalid JSON or a missing authkeypair, is swallowed and
     * reported as null.
     */
    public static Session decodeFromString(String src) {
        try {
            byte[] data = Base64.decode(src, 0);
            String jsonstr = new String(data, "utf-8");
            JSONObject obj = new JSONObject(jsonstr);
            return new Session(obj);
        } catch (Exception ignore) {
        }
        return null;
    }

    /**
     * Each missing key reads as an empty string or false, because only opt getters are used.
     */
    public static Session fromJson(JSONObject jsonObject) {
        Session instance = new Session(
                jsonObject.optString("accessid"),
                jsonObject.optString("secretkey"),
                jsonObject.optString("wps_sid"),
                jsonObject.optString("userid"),
                jsonObject.optString("region"),
                jsonObject.optString("uzone"),
                jsonObject.optString("ssid"),
                jsonObject.optString("wps_sids")
        );
        instance.firstLogin = jsonObject.optBoolean("firstlogin");
        instance.loginToken = jsonObject.optString("token");
        instance.loginMode = jsonObject.optString("loginmode");

        return instance;
    }

    @Deprecated
    public void sign(final Object object) {
        // Always throws, whatever the argument.
        throw new RuntimeException("illegal call");
    }

    @Deprecated
    public SignKeyPair getKeyPair() {
        return key;
    }

    public String getWpsSid() {
        return wpsSid;
    }

    public String getWpsSids() {
        return wpsSids;
    }

    public String getUserId() {
        return userId;
    }

    public String getUzone() {
        return uzone;
    }

    public String getRegion() {
        return region;
    }

    public String getSsid() {
        return ssid;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public UserDetail getUser() {
        return userDetail;
    }

    public void setUser(final UserDetail user) {
        userDetail = user;
    }

    public void setUzone(final String uzone) {
        this.uzone = uzone;
    }

    public void setSsid(final String ssid) {
        this.ssid = ssid;
    }

    public String getLoginMode() {
        return loginMode;
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    public String encodeToString() {
        JSONObject json = toJsonObject();
        if (json != null) {
            try {
                String jsonstr = json.toString();
                byte[] data = jsonstr.getBytes("utf-8");
                return Base64.encodeToString(data, 0);
            } catch (UnsupportedEncodingException ignore) {
            }
        }
        // Reached when toJsonObject returned null or UTF-8 encoding failed.
        Preconditions.throwRuntimeMessage("can not encode session to string");
        return null;
    }

    /**
     * Returns null if a put throws, after printing the stack trace.
     */
    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("wps_sid", wpsSid);
            json.put("wps_sids", wpsSids);
            json.put("userid", userId);
            json.put("region", region);
            json.put("authkeypair", key.toJsonObject());
            json.put("uzone", uzone);
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private Session(String accessid, String secretkey,
                    String wps_sid, String userid, String region,
                    String uzone, String ssid, String wpsSids) {
        // The key is given the same sid values that are stored on the session.
        key = new SignKeyPair(accessid, secretkey, wps_sid, wpsSids);
        wpsSid = wps_sid;

        userId = userid;

        this.uzone = uzone;
        this.region = region;

        this.ssid = ssid;

        this.wpsSids = wpsSids;
    }

    private Session(String accessid, String secretkey,
                    String wps_sid, String userid, String region,
                    String uzone, String ssid) {
        this(accessid, secretkey, wps_sid, userid, region, uzone, ssid, "");
    }

}
