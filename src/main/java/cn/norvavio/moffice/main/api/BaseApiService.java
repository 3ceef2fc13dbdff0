/*
 * Turns a login result, given as JSON or as a Session, into a usable session. It first asks
 * LoginSdkApi for a compatible session using the current kso sid from LoginStatusApi and the
 * session's wps sid, and swaps that in when the server answers "ok". It then fetches the user
 * profile by wps sid and attaches it as the session's user. Only the JSON path then hands the
 * session to LoginStatusApi.initWpsSession. Each stage catches its own exceptions, so a failure
 * keeps the session obtained so far instead of propagating.
 */
package cn.norvavio.moffice.main.api;

import android.text.TextUtils;
import android.util.Log;

import cn.norvavio.moffice.main.core.LoginStatusApi;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.account.LoginResult;
import cn.norvavio.yunkit.model.account.UserDetail;
import cn.norvavio.yunkit.model.account.UserProfile;
import cn.norvavio.yunkit.model.session.Session;

import org.json.JSONObject;

import unnamed.StringUtils2;

public class BaseApiService {
    private final String LOG_TAG = "BaseApiService";

    /**
     * Yields the server's session only when the result is "ok"; any other result gives null, which
     * callers read as "keep the original session". A null session sends a null wps sid.
     */
    private final Session getCompatibleInfo(Session session) throws YunException {
        LoginResult result = LoginSdkApi.Companion.getCompatibleInfo(
                LoginStatusApi.Companion.getInstance().getKsoSid(), session != null ? session.getWpsSid() : null);
        if (StringUtils2.areEqual(result.result, "ok")) {
            return result.session;
        }
        return null;
    }

    private final void getUserAccountTypeAndCompanyName(String wpsSid) {
    }

    public final String getLOG_TAG() {
        return LOG_TAG;
    }

    public final Session getUserAndChangeSession(JSONObject jsonObject, boolean checkAccountType) {
        Log.i(LOG_TAG, "getUserAndChangeSession jsonObject");
        Session session = Session.fromJson(jsonObject);
        try {
            // The compatibility swap needs a wps sid; with an empty one the original session goes
            // straight on to the profile lookup.
            if (!TextUtils.isEmpty(session.getWpsSid())) {
                Log.i(LOG_TAG, "getUserAndChangeSession userid: " + session.getUserId());
                Session compatibleSession = getCompatibleInfo(session);
                if (compatibleSession != null) {
                    session = compatibleSession;
                }
            }
        } catch (Exception e) {
            // A failed swap is only logged, so the profile lookup below still runs on the
            // unswapped session.
            Log.e(LOG_TAG, "getCompatibleInfo error:", e);
        }

        // If the profile fetch throws, the session is returned without a user and initWpsSession
        // is skipped.
        try {
            String wpsSid = session.getWpsSid();
            getUserAccountTypeAndCompanyName(wpsSid);

            // 获取用户信息
            final UserProfile userInfo = LoginSdkApi.Companion.getUserInfo(session.getWpsSid());
            UserDetail userDetail = new UserDetail();
            userDetail.setUserProfile(userInfo);
            session.setUser(userDetail);

            Log.i(LOG_TAG, "getUserAndChangeSession session userid: " + session.getUserId());

            // 初始化WPS会话
            LoginStatusApi.Companion.getInstance().initWpsSession(session);
        } catch (Exception e) {
            Log.e(LOG_TAG, "getUserAndChangeSession error:", e);
        }
        return session;
    }

    /**
     * Same as the two-argument form with checkAccountType set to false.
     */
    public final Session getUserAndChangeSession(JSONObject jsonObject) {
        return this.getUserAndChangeSession(jsonObject, false);
    }

    /**
     * Unlike the JSON path, swap errors are dropped without logging and the session is never
     * passed to initWpsSession. The session is read for logging before any try block, so a null
     * argument throws.
     */
    public final Session getUserAndChangeSession(Session session) {
        Log.i(LOG_TAG, "getUserAndChangeSession session userid: " + session.getUserId());
        try {
            if (!TextUtils.isEmpty(session.getWpsSid())) {
                Session compatibleSession = getCompatibleInfo(session);
                if (compatibleSession != null) {
                    session = compatibleSession;
                }
            }
        } catch (Exception ignored) {
        }

        try {
            String wpsSid = session.getWpsSid();
            getUserAccountTypeAndCompanyName(wpsSid);

            final UserProfile userInfo = LoginSdkApi.Companion.getUserInfo(session.getWpsSid());
            UserDetail userDetail = new UserDetail();
            userDetail.setUserProfile(userInfo);
            session.setUser(userDetail);
        } catch (Exception e) {
            Log.e(LOG_TAG, "getUserAndChangeSession error:", e);
        }
        return session;
    }
}
