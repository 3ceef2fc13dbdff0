/*
 * Keeps the signed-in account's login state for the whole process: a SafeSession built from
 * Set-Cookie style strings, an older Session, a UserProfile and the CookieModel that callers
 * attach to requests. Each is cached in a field and mirrored in the login SharedPreferences,
 * sessions as Base64 of UTF-8 JSON and the others as plain JSON. On login, parseLoginSafeSession
 * builds a new SafeSession, or hands off to updateLoginSafeSession to merge when one already
 * exists. Either path persists it with refresh timestamps and then calls updateAndSaveCookie,
 * which merges, backfills and saves the cookies, adds a fresh "kwtid" cookie and notifies
 * LoginSdkManager. The getters read the cached SafeSession and return null, or a fixed fallback,
 * when none is loaded, while the clear methods drop memory and stored keys.
 */
package cn.norvavio.moffice.main.api;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.norvavio.moffice.main.LoginSdkManager;
import cn.norvavio.moffice.main.bean.BackfillSpec;
import cn.norvavio.moffice.main.bean.CookieAttr;
import cn.norvavio.moffice.main.bean.CookieModel;
import cn.norvavio.moffice.main.bean.RefreshTokenBean;
import cn.norvavio.moffice.main.bean.SafeSession;
import cn.norvavio.moffice.main.constant.LoginCoreConstant;
import cn.norvavio.moffice.main.debug.LoginCoreConfig;
import cn.norvavio.moffice.main.log.LogCore;
import cn.norvavio.moffice.main.stat.StatAgentCore;
import cn.norvavio.moffice.main.util.KTimeUtils;
import cn.norvavio.moffice.persistence.KSharedPreferences;
import cn.norvavio.yunkit.model.account.UserProfile;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.util.Base64;
import cn.norvavio.yunkit.util.TextUtil;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;

import unnamed.Lists;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.StringBuilderHelper;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import unnamed.StringUtils;
import unnamed.LogHelper;
import unnamed.CollectionUtils;
import unnamed.StringUtils2;
import kotlin.collections.CollectionsKt;
import com.google.gson.Gson;
import unnamed.StringExtensions;

public final class ManagerSessionAndUserHandler {

    /**
     * Single shared instance created by Companion.getInstance; volatile so the double-checked
     * locking there publishes a fully built object to other threads.
     */
    private static volatile ManagerSessionAndUserHandler instance;
    public static final Companion Companion = new Companion(null);

    /**
     * Cookie model handed out by getCookieModel. It is null until getCookieModel,
     * getCookieModelFromSp or updateAndSaveCookie fills it, and clearSafeSessionAndCookie sets it
     * back to null.
     */
    private CookieModel mCookieModel;
    private final String TAG;
    private final String COOKIE_KEY_KWTID;
    /**
     * JSON most recently written by saveUserInfo in this process; an identical JSON skips the
     * write. Starts as "" so the first real profile is always written.
     */
    private String mLastTempUserProfile;
    /**
     * Value taken from response cookies by parseResponseCookie; when non-empty it takes precedence
     * over the session's coa_id in getMemoryCoaId. It lives only in memory.
     */
    private String mMemoryCoaId;
    /**
     * Same as mMemoryCoaId but for the "cid" cookie, read back through getMemoryCompanyId.
     */
    private String mMemoryCompanyId;
    /**
     * Current login session parsed from cookies; most getters read from it and return null when it
     * is null.
     */
    private SafeSession mSafeSession;
    /**
     * Older session type, read by getWpssid and getWpssidS, and set through changeSession or
     * loaded lazily from "key_wps_session".
     */
    private Session mSession;
    private UserProfile mUserProfile;
    /**
     * Holds at most two recent kwtid values so that checkKwtId accepts an id from the current
     * model and the one before it; updateKwtIdQueue evicts the oldest when full.
     */
    private final LinkedBlockingQueue<String> mKwtIdQueue;
    /**
     * Defers fetching the preferences from LoginSdkManager until getMLoginSp is first called.
     */
    private final Lazy mLoginSpDelegate;


    /**
     * The lazy delegate must be assigned before initSafeSession runs, because that call reads
     * preferences through getMLoginSp; constructing the singleton therefore resolves
     * LoginSdkManager's preferences immediately.
     */
    public ManagerSessionAndUserHandler() {
        Function0<KSharedPreferences> providerSwitch2 = ManagerSessionAndUserHandler::getLoginSp2;
        mLoginSpDelegate = LazyKt.lazy(providerSwitch2);
        TAG = "ManagerSessionAndUserHandler";
        COOKIE_KEY_KWTID = "kwtid";
        mLastTempUserProfile = "";
        // Capacity 2 makes offer return false on the third distinct id, which updateKwtIdQueue
        // handles by polling the oldest.
        mKwtIdQueue = new LinkedBlockingQueue<>(2);
        // Only the SafeSession is restored here; the Session is loaded later, in getWpssid or
        // reInitSession.
        initSafeSession();
    }

    /**
     * Static bridge so the constructor can pass a method reference as the Function0 the lazy
     * delegate needs.
     */
    public static KSharedPreferences getLoginSp2() {
        return loginSpProvider();
    }

    /**
     * Static shortcut to Companion.getInstance for Java callers.
     */
    public static final ManagerSessionAndUserHandler getInstance() {
        return Companion.getInstance();
    }

    /**
     * Builds a CookieModel whose kwtid cookie is "kwtid=<id>" plus the given attributes, which may
     * be null. The id is also pushed into mKwtIdQueue, so an id "a1b2c3d4" becomes the cookie
     * "kwtid=a1b2c3d4" and checkKwtId("a1b2c3d4") returns true afterwards.
     */
    private final CookieModel addKwtIdCookie(List<CookieAttr> list) {
        String kwtId = checkAndGetKwtId();
        updateKwtIdQueue(kwtId);
        return new CookieModel(StringBuilderHelper.concat(COOKIE_KEY_KWTID, "=", kwtId), list);
    }

    /**
     * Fills the cookie map from mSafeSession when the server sent only expiry cookies, so a
     * refresh response that carries just exp/nexp still leaves every session cookie in the saved
     * model. The map is changed in place and keys it already holds other than the backfilled ones
     * stay.
     */
    private final void backfillCookieFromSession(Map<String, CookieAttr> map) {
        Iterable collection;
        LogCore.Companion companion = LogCore.Companion;
        companion.i(TAG, "backfillCookieFromSession(): " + map.size());
        Iterable iterable = (Iterable) map.keySet();
        Iterable stringsn = iterable;
        boolean flag = false;
        // Backfill only when the incoming cookies carry nothing but exp/nexp
        if (!(iterable instanceof Collection) || !((Collection) stringsn).isEmpty()) {
            for (Object obj : iterable) {
                if (!StringUtils2.isEqual((String) obj, "exp") && !StringUtils2.isEqual((String) obj, "nexp")) {
                    flag = true;
                    break;
                }
            }
        }
        // With no SafeSession in memory the map is left exactly as received.
        if (!flag) {
            SafeSession safeSession = mSafeSession;
            if (safeSession != null) {
                companion.i(TAG, "backfillCookieFromSession: cookieAttrs only has exp/nexp, backfill from session");
                String ksoSid = safeSession.getKsoSid();
                // Each spec pairs a map key with a cookie name, value, path, domain, Max-Age and
                // HttpOnly flag; the domain is kept outside the cookie string in CookieAttr.
                BackfillSpec[] arrayOfBackfillSpec = new BackfillSpec[12];
                arrayOfBackfillSpec[0] = new BackfillSpec("kso_sid", "kso_sid", ksoSid, "/", "norvavio.cn", "31536000", true);
                String userId = safeSession.getUserId();
                arrayOfBackfillSpec[1] = new BackfillSpec("uid", "uid", userId, "/", "norvavio.cn", "31536000", false);
                String wpssid = safeSession.getWpssid();
                arrayOfBackfillSpec[2] = new BackfillSpec("wpssid", "wps_sid", wpssid, "/", "norvavio.cn", "31536000", true);
                String companyId = safeSession.getCompanyId();
                arrayOfBackfillSpec[3] = new BackfillSpec("cid", "cid", companyId, "/", "norvavio.cn", "31536000", false);
                String idToken = safeSession.getIdToken();
                arrayOfBackfillSpec[4] = new BackfillSpec("itk", "itk", idToken, "/passport", "account.norvavio.cn", "31536000", true);
                String refreshToken = safeSession.getRefreshToken();
                arrayOfBackfillSpec[5] = new BackfillSpec("rtk", "rtk", refreshToken, "/passport/secure", "norvavio.cn", "31536000", true);
                String rtkP = safeSession.getRtkP();
                arrayOfBackfillSpec[6] = new BackfillSpec("rtk_p", "rtk_p", rtkP, "/passport/secure", "account.norvavio.cn", "31536000", true);
                String rtkS = safeSession.getRtkS();
                // rtk_s and rtk_c get Max-Age "0" when their value is empty, while every other
                // spec always uses "31536000".
                String rtkMaxAge = TextUtils.isEmpty(safeSession.getRtkS()) ? "0" : "31536000";
                arrayOfBackfillSpec[7] = new BackfillSpec("rtk_s", "rtk_s", rtkS, "/", "norvavio.cn", rtkMaxAge, false);
                String rtkC = safeSession.getRtkC();
                String rtkCMaxAge = TextUtils.isEmpty(safeSession.getRtkC()) ? "0" : "31536000";
                arrayOfBackfillSpec[8] = new BackfillSpec("rtk_c", "rtk_c", rtkC, "/", "norvavio.cn", rtkCMaxAge, false);
                String coaId = safeSession.getCoaId();
                arrayOfBackfillSpec[9] = new BackfillSpec("coa_id", "coa_id", coaId, "/", "norvavio.cn", "31536000", false);
                String challengeValue = safeSession.getChallengeValue();
                arrayOfBackfillSpec[10] = new BackfillSpec("cv", "cv", challengeValue, "/", "norvavio.cn", "31536000", false);
                String ku = safeSession.getKu();
                arrayOfBackfillSpec[11] = new BackfillSpec("_ku", "_ku", ku, "/", "norvavio.cn", "31536000", false);
                collection = (Iterable) Lists.asList(arrayOfBackfillSpec);
                for (Object obj : (List) collection) {
                    BackfillSpec spec = (BackfillSpec) obj;
                    // Empty or null values are skipped, so such keys are not added to the map at
                    // all.
                    if (!TextUtils.isEmpty(spec.getValue())) {
                        // Produces a string such as "kso_sid=abc; Path=/; Max-Age=31536000;
                        // HttpOnly; Secure"; "; Secure" is appended for every spec and ";
                        // HttpOnly" only where the flag is set.
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(spec.getCookieName() + "=" + spec.getValue());
                        stringBuilder.append("; Path=" + spec.getPath());
                        stringBuilder.append("; Max-Age=" + spec.getMaxAge());
                        if (spec.getHttpOnly()) {
                            stringBuilder.append("; HttpOnly");
                        }
                        stringBuilder.append("; Secure");
                        String result = spec.getKey();
                        CookieAttr cookieAttr = new CookieAttr(spec.getKey(), stringBuilder.toString(), spec.getDomain());
                        // Keyed by spec key rather than cookie name, so the wps_sid cookie is
                        // stored under "wpssid", matching the keys the parse methods use.
                        map.put(result, cookieAttr);
                        companion = LogCore.Companion;
                        LogHelper.log("backfillCookieFromSession: ", spec.getKey(), companion, TAG);
                    }
                }
            }
        }
    }

    /**
     * Reuses the stored kwtid when the stored create time is less than 5000 ms old, otherwise
     * generates a new one. With no stored time, the default is "now", so the difference is about 0
     * and the reuse branch runs, falling back to generating when no id is saved. Example: created
     * at T, a call at T+3000 returns the same id and a call at T+6000 gets a new one. A wall clock
     * moved backwards gives a negative difference, which also reuses.
     */
    private final String checkAndGetKwtId() {
        KSharedPreferences loginSp = getMLoginSp();
        long createTime = loginSp.getLong(LoginCoreConstant.Companion.getKEY_KWTID_CREATE_TIME(), getCurrSysTime());
        if (getCurrSysTime() - createTime < 5000L) {
            LogCore.Companion.d(TAG, "checkAndGetKwtId too fast");
            String key = getMLoginSp().getString(LoginCoreConstant.Companion.getKEY_KWTID_DATA(), "");
            if (TextUtils.isEmpty(key)) {
                key = generateKwtId();
            }
            LogCore.Companion.d(TAG, "checkAndGetKwtId lastKwtid " + key);
            return key;
        }
        LogCore.Companion companion = LogCore.Companion;
        String tag = TAG;
        String result = generateKwtId();
        companion.d(tag, "checkAndGetKwtId kwtId " + result);
        return result;
    }


    /**
     * Drops the Session from memory and storage; commit writes synchronously, so a following
     * getWpssid cannot reload the old value.
     */
    private final void clearWpsSession() {
        mSession = null;
        LogCore.Companion.i("clearWpsSession()");
        getMLoginSp().edit().remove("key_wps_session").commit();
    }

    /**
     * Reverses encodeSafeSessionToString: Base64 with default flags, then UTF-8 text, then Gson.
     * Any exception is logged and yields null, which callers treat as "no session".
     */
    private final SafeSession decodeSafeSessionFromString(String str) {
        try {
            byte[] bytes = Base64.decode(str, 0);
            Object obj = Objects.requireNonNull(bytes);
            Charset charType = Charset.forName("utf-8");
            Object charset = Objects.requireNonNull(charType);
            String text = new String((byte[]) obj, (Charset) charset);
            Gson gson = new Gson();
            Object result = gson.fromJson(text, SafeSession.class);
            return (SafeSession) result;
        } catch (Exception e) {
            LogCore.Companion.e("SafeSession", "decodeFromString exception:", e);
            return null;
        }
    }

    /**
     * Same decoding as decodeSafeSessionFromString but into Session; its log line reuses the
     * "SafeSession" tag.
     */
    private final Session decodeWpsSessionFromString(String str) {
        try {
            byte[] bytes = Base64.decode(str, 0);
            Object obj = Objects.requireNonNull(bytes);
            Charset charType = Charset.forName("utf-8");
            Object charset = Objects.requireNonNull(charType);
            String text = new String((byte[]) obj, (Charset) charset);
            Gson gson = new Gson();
            Object result = gson.fromJson(text, Session.class);
            return (Session) result;
        } catch (Exception e) {
            LogCore.Companion.e("SafeSession", "decodeFromString exception:", e);
            return null;
        }
    }

    /**
     * Serialises with Gson, then encodes the UTF-8 bytes as Base64 with default flags. Returns ""
     * when the JSON is empty or encoding fails, and the init and reInit methods treat a stored ""
     * as nothing stored.
     */
    private final String encodeSafeSessionToString(SafeSession safeSession) {
        Gson gson = new Gson();
        String jsonString = gson.toJson(safeSession);
        if (TextUtil.isEmpty(jsonString)) {
            return "";
        }
        try {
            Charset charType = Charset.forName("utf-8");
            byte[] text = jsonString.getBytes(charType);
            return Base64.encodeToString(text, 0);
        } catch (Exception e) {
            LogCore.Companion.e("SafeSession", "encodeToString exception:", e);
            return "";
        }
    }

    /**
     * Same encoding as encodeSafeSessionToString for the Session type, logged under "wpsSession"
     * on failure.
     */
    private final String encodeWpsSessionToString(Session session) {
        Gson gson = new Gson();
        String jsonString = gson.toJson(session);
        if (TextUtil.isEmpty(jsonString)) {
            return "";
        }
        try {
            Charset charType = Charset.forName("utf-8");
            byte[] text = jsonString.getBytes(charType);
            return Base64.encodeToString(text, 0);
        } catch (Exception e) {
            LogCore.Companion.e("wpsSession", "encodeToString exception:", e);
            return "";
        }
    }


    /**
     * Takes the first 8 characters of a random UUID string, which are the hex digits before its
     * first hyphen. It commits the value and its creation time together so that checkAndGetKwtId
     * calls within the next 5000 ms return this same id.
     */
    private final String generateKwtId() {
        String randomUUID = UUID.randomUUID().toString();
        String substring = randomUUID.substring(0, 8);
        LogCore.Companion.d(TAG, "generateKwtId" + substring);
        SharedPreferences.Editor edit = getMLoginSp().edit();
        SharedPreferences.Editor editor = edit.putLong(LoginCoreConstant.Companion.getKEY_KWTID_CREATE_TIME(), getCurrSysTime()).putString(LoginCoreConstant.Companion.getKEY_KWTID_DATA(), substring);
        editor.commit();
        return substring;
    }

    /**
     * An empty string creates a model holding only a new kwtid cookie and saves it with apply,
     * which writes asynchronously. Otherwise it parses the JSON and re-registers the stored kwtid
     * in mKwtIdQueue, so checkKwtId still recognises it after a process restart. Malformed JSON
     * makes Gson throw, and this method does not catch it.
     */
    private final CookieModel getCookieModelFromJson(String str) {
        CookieModel cookieModelS;
        if (TextUtils.isEmpty(str)) {
            cookieModelS = addKwtIdCookie(null);
            Gson gson = new Gson();
            String jsonString = gson.toJson(cookieModelS);
            SharedPreferences.Editor edit = getMLoginSp().edit();
            SharedPreferences.Editor editor = edit.putString("cookies_model", jsonString);
            editor.apply();
            LogCore.Companion companion = LogCore.Companion;
            String tag = TAG;
            String message = "updateAndSaveCookieCreate :" + cookieModelS;
            companion.d(tag, message);
        } else {
            Gson gson = new Gson();
            Object result = gson.fromJson(str, CookieModel.class);
            cookieModelS = (CookieModel) result;
            if (!TextUtils.isEmpty(cookieModelS.getKwtIdCookie())) {
                String value = cookieModelS.getKwtIdCookie();
                // Splits "kwtid=a1b2c3d4" on "=" and takes the second piece, "a1b2c3d4".
                Object resultStr = StringUtils.split(value, new String[]{"="}, 6).get(1);
                updateKwtIdQueue((String) resultStr);
            }
            LogCore.Companion companion = LogCore.Companion;
            String tag = TAG;
            String message = "updateAndSaveCookieFromSp :" + cookieModelS;
            companion.d(tag, message);
        }
        return cookieModelS;
    }

    /**
     * Monotonic time since boot; stored next to wall-clock time so a refresh can be dated even if
     * the user changes the system clock.
     */
    private final long getCurrLaunchTime() {
        return SystemClock.elapsedRealtime();
    }

    private final long getCurrSysTime() {
        return System.currentTimeMillis();
    }

    /**
     * First call runs loginSpProvider; later calls return the same preferences object.
     */
    private final KSharedPreferences getMLoginSp() {
        Lazy lazy = mLoginSpDelegate;
        Object value = lazy.getValue();
        return (KSharedPreferences) value;
    }

    private final String getSafeSessionFromSp() {
        KSharedPreferences preference = getMLoginSp();
        String result = preference.getString("key_safe_session", "");
        return result;
    }

    private final String getWpsSessionFromSp() {
        KSharedPreferences preference = getMLoginSp();
        String result = preference.getString("key_wps_session", "");
        return result;
    }

    /**
     * Replaces the cached Session and commits both its encoded form and its user id under
     * "oversea_userid". The session must be non-null; changeSession routes null to clearWpsSession
     * instead.
     */
    private final void handleSession(Session session) {
        String last = mSession != null ? mSession.getUserId() : null;
        LogCore.Companion companion = LogCore.Companion;
        StringBuilder build = new StringBuilder();
        String message = build.append("handleSession:last Session: ").append(last).append(" new Session: ").append(session.getUserId()).toString();
        companion.i(message);
        mSession = session;
        KSharedPreferences preference = getMLoginSp();
        SharedPreferences.Editor edit = preference.edit();
        String newSession = encodeWpsSessionToString(session);
        SharedPreferences.Editor editor = edit.putString("key_wps_session", newSession);
        String result = session.getUserId();
        SharedPreferences.Editor editor2 = editor.putString("oversea_userid", result);
        editor2.commit();
    }

    /**
     * Loads the stored SafeSession only when something is stored and nothing is in memory, so it
     * never overwrites a live session. A decode failure leaves mSafeSession null.
     */
    private final void initSafeSession() {
        String sp = getSafeSessionFromSp();
        if (!TextUtils.isEmpty(sp) && mSafeSession == null) {
            SafeSession decode;
            if (sp != null) {
                decode = decodeSafeSessionFromString(sp);
            } else {
                decode = null;
            }
            mSafeSession = decode;
            if (decode != null) {
                LogCore.Companion companion = LogCore.Companion;
                String tag = TAG;
                String value = decode.getUserId();
                String message = "SafeSession init success!: " + value;
                companion.d(tag, message);
            }
        }
    }

    /**
     * Lazy counterpart for Session, used by getWpssid; like initSafeSession it does nothing when a
     * Session is already cached.
     */
    private final void initWpsSession() {
        String sp = getWpsSessionFromSp();
        if (!TextUtils.isEmpty(sp) && mSession == null) {
            Session decode;
            if (sp != null) {
                decode = decodeWpsSessionFromString(sp);
            } else {
                decode = null;
            }
            mSession = decode;
            if (decode != null) {
                LogCore.Companion companion = LogCore.Companion;
                String tag = TAG;
                String value = decode.getUserId();
                String message = "WpsSession init success!: " + value;
                companion.d(tag, message);
            }
        }
    }

    /**
     * Every call goes to the LoginSdkManager singleton; caching comes only from the lazy delegate.
     */
    private static final KSharedPreferences loginSpProvider() {
        return LoginSdkManager.Companion.getInstance().getLoginSp();
    }


    /**
     * Sends a success event with the masked cookie summary; action is "create", "update" or
     * "clear" from the callers in this class.
     */
    private final void reportResult(String action) {
        HashMap<String, String> map = new HashMap<>();
        String cookie = getAuthCookieForStat();
        map.put("cookies_model", cookie);
        map.put("api_alias", "operationCookie");
        map.put("result", "success");
        map.put("action", action);
        StatAgentCore.Companion.eventApiResult("login_core_api", map);
    }

    /**
     * Reports a refresh that left the refresh token missing or empty, tagged with the given
     * reason.
     */
    private final void reportRtkInvalidResult(String resultMessage) {
        HashMap<String, String> map = new HashMap<>();
        String cookie = getAuthCookieForStat();
        map.put("cookies_model", cookie);
        map.put("action", resultMessage);
        StatAgentCore.Companion.eventResultReport("rtk_invalid", map);
    }

    /**
     * Rebuilds and persists the cookie model. It starts from the current model's attributes keyed
     * by key, and getCookieModel may load or create that model first. Incoming entries then
     * override by key, and backfillCookieFromSession fills gaps from the session. A new kwtid
     * cookie is added, the JSON is committed, other processes are told when multi-process mode is
     * on, and LoginSdkManager is notified last. LinkedHashMap keeps existing keys in their first
     * position when replaced, and appends new keys.
     */
    private final void updateAndSaveCookie(Map<String, String> map) {
        LinkedHashMap<String, CookieAttr> cookies = new LinkedHashMap<>();
        CookieModel model = getCookieModel();
        Iterable attributes = model.getCookieAttrs();
        if (attributes != null) {
            for (CookieAttr attr : (Iterable<CookieAttr>) attributes) {
                cookies.put(attr.getKey(), attr);
            }
        }
        Iterator keyIterator = ((Iterable) map.keySet()).iterator();
        while (keyIterator.hasNext()) {
            String key = (String) keyIterator.next();
            String value = map.get(key);
            // Only the exact text "HttpOnly;" with its semicolon is removed from the wps_sid
            // cookie; a trailing "HttpOnly" with no semicolon stays.
            if ("wpssid".equals(key) && value != null) {
                value = StringExtensions.replace(value, "HttpOnly;", "");
            }
            String domain = value;
            String domainIndex;
            if (domain != null) {
                // Moves the domain out of the cookie string. Example: "kso_sid=abc;
                // Domain=.norvavio.cn; Path=/" gives the tail "Domain=.norvavio.cn; Path=/". Its
                // first ";" piece is "Domain=.norvavio.cn", so the domain is ".norvavio.cn" and
                // the value becomes "kso_sid=abc;  Path=/".
                int domainStart = StringUtils.indexOf(domain, "Domain=", 0, false, 6);
                domainIndex = domainStart >= 0 ? domain.substring(domainStart) : null;
            } else {
                domainIndex = null;
            }
            String cookieAttrs;
            if (domainIndex != null) {
                cookieAttrs = StringUtils.split(domainIndex, new String[]{";"}, 6).get(0);
            } else {
                cookieAttrs = null;
            }
            String domainValue = cookieAttrs != null ? StringUtils.substringAfter(cookieAttrs, "Domain=", cookieAttrs) : null;
            String cookieValue = domain;
            // The removal looks for "Domain=...;" with a semicolon, so a Domain that is the last
            // attribute stays in the value while still being copied into the domain field.
            if (cookieAttrs != null) {
                String domainStr = cookieAttrs + ";";
                cookieValue = StringExtensions.replace(domain, domainStr, "");
            }
            CookieAttr cookieAttr = new CookieAttr(key, cookieValue, domainValue);
            LogCore.Companion companion = LogCore.Companion;
            String tag = TAG;
            String message = "updateAndSaveCookieAttr " + cookieAttr;
            companion.d(tag, message);
            cookies.put(key, cookieAttr);
        }
        // Backfill runs after the overlay, so it can only fill keys the response did not carry,
        // and only when those were just exp/nexp.
        backfillCookieFromSession(cookies);
        List cookieAttrLiat = CollectionUtils.toArrayList(cookies.values());
        LogCore.Companion companion = LogCore.Companion;
        String tag = TAG;
        String message = "updateAndSaveCookieAttrs " + cookieAttrLiat;
        companion.d(tag, message);
        // Each save also calls addKwtIdCookie, which gives a new kwtid unless the last one is
        // under 5000 ms old; the previous id stays in the queue for checkKwtId.
        mCookieModel = addKwtIdCookie(cookieAttrLiat);
        Gson gson = new Gson();
        CookieModel result = mCookieModel;
        if (result == null) {
            StringUtils2.throwUninitialized("mCookieModel");
            throw null;
        }
        String jsonString = gson.toJson(result);
        if (jsonString != null) {
            KSharedPreferences preference = getMLoginSp();
            SharedPreferences.Editor edit = preference.edit();
            SharedPreferences.Editor editor = edit.putString("cookies_model", jsonString);
            // commit writes synchronously, so the other-process notification below sees the new
            // model on disk.
            editor.commit();
        }
        tag = TAG;
        result = mCookieModel;
        if (result == null) {
            StringUtils2.throwUninitialized("mCookieModel");
            throw null;
        }
        String logParams = "updateAndSaveCookie :" + result;
        companion.i(tag, logParams);
        LoginCoreConfig.Companion configCompanion = LoginCoreConfig.Companion;
        // In multi-process mode it broadcasts the current time, a true flag and the kso_sid, or ""
        // when there is none, through LoginCoreConfig so other processes can reload.
        if (configCompanion.isSupportMultiProcess()) {
            companion.i(TAG, "is support multi process " + configCompanion.getProcessName());
            long currentTimeMillis = System.currentTimeMillis();
            String value = getKsoSid();
            String resultStr = value != null ? value : "";
            configCompanion.ipcWrite(currentTimeMillis, true, resultStr);
        }
        LoginSdkManager.Companion companion1 = LoginSdkManager.Companion;
        LoginSdkManager sdkManager = companion1.getInstance();
        // Notification comes after the model is saved, so listeners that read cookies get the
        // updated set.
        sdkManager.onNotifyKsoSisRefresh();
    }

    /**
     * Non-null replaces and persists the Session; null clears it from memory and storage.
     */
    public final void changeSession(Session session) {
        if (session != null) {
            handleSession(session);
        } else {
            clearWpsSession();
        }
    }

    /**
     * True only for the one or two kwtid values most recently queued in this process, including
     * one restored from stored cookies by getCookieModelFromJson.
     */
    public final boolean checkKwtId(String str) {
        LogCore.Companion companion = LogCore.Companion;
        String logParams = "checkKwtId:" + str + " mKwtIdQueue: " + mKwtIdQueue;
        companion.d(logParams);
        return mKwtIdQueue.contains(str);
    }

    /**
     * Clears memory only, leaving stored keys in place, so isSign or reInitSession can load the
     * session again. The cookie model is not cleared here.
     */
    public final void clearProcessCache() {
        LogCore.Companion.i(TAG, "clearProcessCache()");
        mSafeSession = null;
        mSession = null;
        mUserProfile = null;
        mKwtIdQueue.clear();
        mMemoryCoaId = null;
        mMemoryCompanyId = null;
    }

    /**
     * Reports before clearing so the masked summary still reflects the session being removed. The
     * preference removals use apply and complete asynchronously.
     */
    public final void clearSafeSessionAndCookie() {
        LogCore.Companion.i(TAG, "clearSafeSessionAndCookie()");
        reportResult("clear");
        clearProcessCache();
        mCookieModel = null;
        getMLoginSp()
                .edit()
                .remove("key_safe_session")
                .remove("key_wps_session")
                .remove("cookies_model")
                .remove("key_refresh_session_time")
                .remove("key_refresh_session_launch_time")
                .remove("key_refresh_session_net_time")
                .remove("key_pri")
                .remove("key_pub")
                .remove(LoginCoreConstant.Companion.getKEY_MARK_LOCAL_KEY())
                .remove("auto_login_tag")
                .apply();
    }

    /**
     * Stores "" rather than removing the key; getUserInfo then parses "" with Gson, which returns
     * null.
     */
    public final void clearUserInfo() {
        getMLoginSp().edit().putString("key_user_profile", "").apply();
        mUserProfile = null;
    }

    /**
     * Joins masked kso_sid, wpssid and refresh token with "|". With no session this gives
     * "null|null|null"; with kso_sid set, wpssid empty and a refresh token set it gives
     * "***||***".
     */
    public final String getAuthCookieForStat() {
        StringBuilder stringBuilder = new StringBuilder();
        SafeSession session = mSafeSession;
        stringBuilder.append(maskForStat(session != null ? session.getKsoSid() : null)).append("|");
        SafeSession ksoSession = mSafeSession;
        stringBuilder.append(maskForStat(ksoSession != null ? ksoSession.getWpssid() : null)).append("|");
        SafeSession wpssidSession = mSafeSession;
        stringBuilder.append(maskForStat(wpssidSession != null ? wpssidSession.getRefreshToken() : null));
        String result = stringBuilder.toString();
        return result;
    }

    /**
     * Turns null into "null", empty into "" and anything else into "***", so the report shows
     * presence without the value.
     */
    private static String maskForStat(String value) {
        if (value == null) {
            return "null";
        }
        return value.isEmpty() ? "" : "***";
    }

    public final String getCoaId() {
        SafeSession coaId = mSafeSession;
        return coaId != null ? coaId.getCoaId() : null;
    }

    public final String getCompanyId() {
        SafeSession companyId = mSafeSession;
        return companyId != null ? companyId.getCompanyId() : null;
    }

    /**
     * Returns the cached model, otherwise loads it through getCookieModelFromSp, which may create
     * and save a kwtid-only model when nothing is stored.
     */
    public final CookieModel getCookieModel() {
        CookieModel model = mCookieModel;
        if (model != null) {
            CookieModel result = mCookieModel;
            if (result == null) {
                StringUtils2.throwUninitialized("mCookieModel");
                throw null;
            }
        } else {
            CookieModel cookieModel = getCookieModelFromSp();
            mCookieModel = cookieModel;
        }
        LogCore.Companion companion = LogCore.Companion;
        String tag = TAG;
        CookieModel cookieModel = mCookieModel;
        if (cookieModel == null) {
            StringUtils2.throwUninitialized("mCookieModel");
            throw null;
        }
        String logParams = "getCookieModel :" + cookieModel;
        companion.d(tag, logParams);
        return cookieModel;
    }

    /**
     * Always re-reads storage and replaces the cached model, unlike getCookieModel.
     */
    public final CookieModel getCookieModelFromSp() {
        String str = getMLoginSp().getString("cookies_model", "");
        CookieModel cookieModel = getCookieModelFromJson(str);
        mCookieModel = cookieModel;
        LogCore.Companion companion = LogCore.Companion;
        String tag = TAG;
        if (cookieModel == null) {
            StringUtils2.throwUninitialized("mCookieModel");
            throw null;
        }
        String message = "getCookieModelFromSp :" + cookieModel;
        companion.d(tag, message);
        CookieModel result = mCookieModel;
        if (result == null) {
            StringUtils2.throwUninitialized("mCookieModel");
            throw null;
        }
        return result;
    }

    public final String getCv() {
        SafeSession session = mSafeSession;
        return session != null ? session.getChallengeValue() : null;
    }

    /**
     * Session expiry in seconds times 1000, so 7200 gives 7200000; with no session it returns the
     * fixed value 259200000.
     */
    public final long getExpTimeMillis() {
        SafeSession session = mSafeSession;
        if (session == null) {
            return 259200000L;
        }
        return session.getExpiresIn() * 1000L;
    }

    public final String getIdToken() {
        SafeSession idToken = mSafeSession;
        return idToken != null ? idToken.getIdToken() : null;
    }

    public final String getKsoSid() {
        SafeSession ksoSid = mSafeSession;
        return ksoSid != null ? ksoSid.getKsoSid() : null;
    }

    public final String getKu() {
        SafeSession ku = mSafeSession;
        return ku != null ? ku.getKu() : null;
    }

    /**
     * Prefers the coa_id seen in the latest response cookies; a null or empty value falls back to
     * the session's coa_id.
     */
    public final String getMemoryCoaId() {
        return TextUtils.isEmpty(mMemoryCoaId) ? getCoaId() : mMemoryCoaId;
    }

    /**
     * Same fallback as getMemoryCoaId for the company id.
     */
    public final String getMemoryCompanyId() {
        return TextUtils.isEmpty(mMemoryCompanyId) ? getCompanyId() : mMemoryCompanyId;
    }

    /**
     * Near-expiry seconds times 1000, with the fixed value 86400000 when no session is loaded.
     */
    public final long getNearTimeMillis() {
        SafeSession session = mSafeSession;
        if (session == null) {
            return 86400000L;
        }
        return session.getNearExpiresIn() * 1000L;
    }

    /**
     * Same read as getCookieModelFromSp but leaves mCookieModel untouched, although an empty store
     * still gets a new kwtid-only model saved.
     */
    public final CookieModel getNotLoginCookieModel() {
        KSharedPreferences preference = getMLoginSp();
        String str = preference.getString("cookies_model", "");
        CookieModel cookieModel = getCookieModelFromJson(str);
        LogCore.Companion companion = LogCore.Companion;
        String tag = TAG;
        String message = "getNotLoginCookieModel :" + cookieModel;
        companion.d(tag, message);
        return cookieModel;
    }

    public final String getRefreshToken() {
        SafeSession refreshToken = mSafeSession;
        String result = null;
        if (refreshToken != null) {
            result = refreshToken.getRefreshToken();
        }
        return result;
    }

    /**
     * Snapshot used to decide on a token refresh: the current wall time, the time of the last
     * saved refresh (0 if never saved), the two expiry spans with the same fallbacks as
     * getExpTimeMillis and getNearTimeMillis, and the identifiers.
     */
    public final RefreshTokenBean getRefreshTokenBean() {
        long currSysTime = getCurrSysTime();
        KSharedPreferences preference = getMLoginSp();
        long accessTokenTime = preference.getLong("key_refresh_session_time", 0L);
        long mAccessTokentExpiredIn;
        SafeSession safeSession = mSafeSession;
        if (safeSession == null) {
            mAccessTokentExpiredIn = 259200000L;
        } else {
            mAccessTokentExpiredIn = safeSession.getExpiresIn() * 1000L;
        }
        SafeSession nearSession = mSafeSession;
        long mRefreshTokenExpiredMillis;
        if (nearSession == null) {
            mRefreshTokenExpiredMillis = 86400000L;
        } else {
            mRefreshTokenExpiredMillis = 1000L * nearSession.getNearExpiresIn();
        }
        String ksoSid = getKsoSid();
        String userId = getUserId();
        String refreshToken = getRefreshToken();
        RefreshTokenBean refreshTokenBean = new RefreshTokenBean(currSysTime, accessTokenTime, mAccessTokentExpiredIn, mRefreshTokenExpiredMillis, userId, ksoSid, refreshToken);
        return refreshTokenBean;
    }

    public final String getRtkC() {
        SafeSession rtkC = mSafeSession;
        return rtkC != null ? rtkC.getRtkC() : null;
    }

    public final String getRtkP() {
        SafeSession rtkP = mSafeSession;
        return rtkP != null ? rtkP.getRtkP() : null;
    }

    public final String getRtkS() {
        SafeSession rtkS = mSafeSession;
        return rtkS != null ? rtkS.getRtkS() : null;
    }

    public final String getUserId() {
        SafeSession userId = mSafeSession;
        return userId != null ? userId.getUserId() : null;
    }

    /**
     * Returns the cached profile or parses "key_user_profile". Since a null parse result is cached
     * as null, storage is read again on the next call.
     */
    public final UserProfile getUserInfo() {
        UserProfile userProfiles = mUserProfile;
        if (userProfiles != null) {
            return userProfiles;
        }
        KSharedPreferences preference = getMLoginSp();
        String str = preference.getString("key_user_profile", "");
        Gson gson = new Gson();
        Object result = gson.fromJson(str, UserProfile.class);
        mUserProfile = (UserProfile) result;
        return mUserProfile;
    }

    /**
     * Checks in order: the config switch forces ""; then the SafeSession wpssid; then the cached
     * Session; then a Session loaded lazily from storage; and otherwise "". So it returns ""
     * rather than null when none is found, except when the SafeSession has a non-empty value.
     */
    public final String getWpssid() {
        if (LoginCoreConfig.Companion.isForbidWpssid()) {
            return "";
        }
        SafeSession wpssid = mSafeSession;
        if (!TextUtils.isEmpty(wpssid != null ? wpssid.getWpssid() : null)) {
            wpssid = mSafeSession;
            return wpssid != null ? wpssid.getWpssid() : null;
        } else {
            Session session = mSession;
            if (!TextUtils.isEmpty(session != null ? session.getWpsSid() : null)) {
                session = mSession;
                return session != null ? session.getWpsSid() : null;
            } else {
                initWpsSession();
                session = mSession;
                if (!TextUtils.isEmpty(session != null ? session.getWpsSid() : null)) {
                    session = mSession;
                    return session != null ? session.getWpsSid() : null;
                } else {
                    return "";
                }
            }
        }
    }

    /**
     * Unlike getWpssid it does not load the Session from storage, so it returns null until
     * something else loads one.
     */
    public final String getWpssidS() {
        Session wpsSids = mSession;
        return wpsSids != null ? wpsSids.getWpsSids() : null;
    }

    /**
     * Loads the stored session on demand and reports signed-in only when kso_sid is non-empty; a
     * session with other fields but no kso_sid counts as signed out.
     */
    public final boolean isSign() {
        if (mSafeSession == null) {
            initSafeSession();
        }
        SafeSession session = mSafeSession;
        if (session != null) {
            String kso_sid = session.getKsoSid();
            if (!TextUtils.isEmpty(kso_sid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * When already signed in, it merges into the existing session through updateLoginSafeSession.
     * Otherwise it builds a new SafeSession from these cookies alone, and any cookie not present
     * becomes "" or 0. Each cookie's name=value part before the first ";" decides the field, while
     * the full string goes into the map for updateAndSaveCookie. Example: "kso_sid=abc; Path=/;
     * HttpOnly" sets kso_sid to "abc" and maps "kso_sid" to the whole string.
     */
    public final void parseLoginSafeSession(List<String> list) {
        LogCore.Companion companion = LogCore.Companion;
        String tag0 = TAG;
        String message0 = "parseLoginSafeSession() isSign: " + isSign();
        companion.i(tag0, message0);
        // isSign was already called for the log line above, which may have loaded the stored
        // session; this second call sees that result.
        if (isSign()) {
            updateLoginSafeSession(list);
            return;
        }
        Map<String, String> map = new LinkedHashMap<>();
        String kso_sid = "";
        String nexp = "";
        String cid = "";
        String itk = "";
        String wpssid = "";
        String uid = "";
        String refreshToken = "";
        String rtk_p = "";
        String rtk_s = "";
        String rtk_c = "";
        String coa_id = "";
        String cv = "";
        String exp = "";
        String ku = "";
        if (list != null) {
            Collection<Unit> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<String> cookieIterator = list.iterator();
            while (cookieIterator.hasNext()) {
                String str = cookieIterator.next();
                String result = StringUtils.split(str, new String[]{";"}, 6).get(0);
                LogCore.Companion companion2 = LogCore.Companion;
                String tag = TAG;
                String message = "split it : " + result;
                companion2.d(tag, message);
                // Prefixes include the "=", so "rtk_p=..." never matches "rtk=" and "nexp=..."
                // never matches "exp=", which makes the order of branches irrelevant. The wps_sid
                // cookie is filed under the key "wpssid".
                if (StringExtensions.startsWith(result, "kso_sid=", false)) {
                    map.put("kso_sid", str);
                    kso_sid = StringUtils.substringAfter(result, "kso_sid=", result);
                } else if (StringExtensions.startsWith(result, "uid=", false)) {
                    map.put("uid", str);
                    uid = StringUtils.substringAfter(result, "uid=", result);
                } else if (StringExtensions.startsWith(result, "wps_sid=", false)) {
                    map.put("wpssid", str);
                    wpssid = StringUtils.substringAfter(result, "wps_sid=", result);
                } else if (StringExtensions.startsWith(result, "cid=", false)) {
                    map.put("cid", str);
                    cid = StringUtils.substringAfter(result, "cid=", result);
                } else if (StringUtils.startsWith(result, "itk=", false)) {
                    map.put("itk", str);
                    itk = StringUtils.substringAfter(result, "itk=", result);
                } else if (StringExtensions.startsWith(result, "rtk=", false)) {
                    map.put("rtk", str);
                    refreshToken = StringUtils.substringAfter(result, "rtk=", result);
                } else if (StringExtensions.startsWith(result, "rtk_p=", false)) {
                    map.put("rtk_p", str);
                    rtk_p = StringUtils.substringAfter(result, "rtk_p=", result);
                } else if (StringExtensions.startsWith(result, "rtk_s=", false)) {
                    map.put("rtk_s", str);
                    rtk_s = StringUtils.substringAfter(result, "rtk_s=", result);
                } else if (StringExtensions.startsWith(result, "rtk_c=", false)) {
                    map.put("rtk_c", str);
                    rtk_c = StringUtils.substringAfter(result, "rtk_c=", result);
                } else if (StringExtensions.startsWith(result, "coa_id=", false)) {
                    map.put("coa_id", str);
                    coa_id = StringUtils.substringAfter(result, "coa_id=", result);
                } else if (StringExtensions.startsWith(result, "cv=", false)) {
                    map.put("cv", str);
                    cv = StringUtils.substringAfter(result, "cv=", result);
                } else if (StringExtensions.startsWith(result, "exp=", false)) {
                    map.put("exp", str);
                    exp = StringUtils.substringAfter(result, "exp=", result);
                } else if (StringExtensions.startsWith(result, "nexp=", false)) {
                    map.put("nexp", str);
                    nexp = StringUtils.substringAfter(result, "nexp=", result);
                } else if (StringExtensions.startsWith(result, "_ku=", false)) {
                    map.put("_ku", str);
                    ku = StringUtils.substringAfter(result, "_ku=", result);
                }
                destination.add(Unit.INSTANCE);
            }
        }
        // Missing exp or nexp become 0. A non-numeric value makes Integer.parseInt throw
        // NumberFormatException before anything is stored.
        int expValue = TextUtils.isEmpty(exp) ? 0 : Integer.parseInt(exp);
        int i = TextUtils.isEmpty(nexp) ? 0 : Integer.parseInt(nexp);
        SafeSession safeSession = new SafeSession(cv, cid, expValue, i, itk, kso_sid, refreshToken, uid, wpssid, ku, rtk_p, rtk_s, rtk_c, coa_id);
        // The session is set before updateAndSaveCookie runs below, so the cookie backfill and the
        // report read the new values.
        mSafeSession = safeSession;
        String ksoSid = safeSession.getKsoSid();
        SafeSession idTokenSession = mSafeSession;
        String idToken = idTokenSession != null ? idTokenSession.getIdToken() : null;
        SafeSession userIdSession = mSafeSession;
        String userIdValue = userIdSession != null ? userIdSession.getUserId() : null;
        LogCore.Companion companion4 = LogCore.Companion;
        String tag = TAG;
        StringBuilder stringBuilder = new StringBuilder();
        String log = stringBuilder.append("persistSession: wpssid").append(TextUtils.isEmpty(ksoSid) ? "" : "***")
                .append(" idtoken : ").append(TextUtils.isEmpty(idToken) ? "" : "***")
                .append(" userid:").append(userIdValue).toString();
        companion4.i(tag, log);
        companion4.i("refresh time by Login :" + KTimeUtils.INSTANCE.formatDateWithTime());
        SafeSession currentSession = mSafeSession;
        if (currentSession != null) {
            // Commits the session with both wall-clock and boot-relative refresh times;
            // getRefreshTokenBean reads the wall-clock one back.
            KSharedPreferences preference = getMLoginSp();
            SharedPreferences.Editor edit = preference.edit();
            String encoded = encodeSafeSessionToString(currentSession);
            SharedPreferences.Editor editor = edit.putString("key_safe_session", encoded);
            editor = editor.putLong("key_refresh_session_time", getCurrSysTime());
            editor = editor.putLong("key_refresh_session_launch_time", getCurrLaunchTime());
            editor.commit();
        }
        reportResult("create");
        // Cookies are saved last, after the session is persisted and "create" is reported.
        updateAndSaveCookie(map);
    }


    /**
     * Only cid and coa_id are taken, into the in-memory overrides read by getMemoryCompanyId and
     * getMemoryCoaId. Nothing is persisted, so the values are lost after clearProcessCache or a
     * restart. A null list does nothing.
     */
    public final void parseResponseCookie(List<String> list) {
        if (list != null) {
            Collection<Unit> automaticOut = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<String> cookieIterator = list.iterator();
            while (cookieIterator.hasNext()) {
                String str = cookieIterator.next();
                String cookieKey = StringUtils.split(str, new String[]{";"}, 6).get(0);
                if (StringUtils.startsWith(cookieKey, "cid=", false)) {
                    mMemoryCompanyId = StringUtils.substringAfter(cookieKey, "cid=", cookieKey);
                } else if (StringExtensions.startsWith(cookieKey, "coa_id=", false)) {
                    mMemoryCoaId = StringUtils.substringAfter(cookieKey, "coa_id=", cookieKey);
                }
                automaticOut.add(Unit.INSTANCE);
            }
        }
    }

    /**
     * Unlike the init methods, this overwrites memory with what is stored, so changes written by
     * another process are picked up. An empty stored value leaves the in-memory object as it was,
     * while a stored value that fails to decode sets it to null.
     */
    public final void reInitSession() {
        String key_SafeSession = getSafeSessionFromSp();
        if (!TextUtils.isEmpty(key_SafeSession)) {
            LogCore.Companion companion = LogCore.Companion;
            String tag = TAG;
            String s1 = LoginCoreConfig.Companion.getProcessName();
            SafeSession data = mSafeSession;
            String beforeUserId = data != null ? data.getUserId() : null;
            String message = StringBuilderHelper.concatFour("SafeSession reset before ", s1, " : ", beforeUserId);
            companion.i(tag, message);
            SafeSession session;
            if (key_SafeSession != null) {
                session = decodeSafeSessionFromString(key_SafeSession);
            } else {
                session = null;
            }
            mSafeSession = session;
            if (session != null) {
                String tag2 = TAG;
                String s2 = LoginCoreConfig.Companion.getProcessName();
                String afterUserId = mSafeSession.getUserId();
                String message2 = StringBuilderHelper.concatFour("SafeSession reset after success! ", s2, " : ", afterUserId);
                companion.i(tag2, message2);
            }
        }
        String wpsSession = getWpsSessionFromSp();
        if (!TextUtils.isEmpty(wpsSession)) {
            LogCore.Companion companion = LogCore.Companion;
            String tag = TAG;
            Session target = mSession;
            LogHelper.log("WpsSession reset before : ", target != null ? target.getUserId() : null, companion, tag);
            Session wpsDecoded = null;
            if (wpsSession != null) {
                wpsDecoded = decodeWpsSessionFromString(wpsSession);
            }
            mSession = wpsDecoded;
            if (wpsDecoded != null) {
                String tag3 = TAG;
                LogHelper.log("WpsSession reset after success!: ", wpsDecoded.getUserId(), companion, tag3);
            }
        }
    }

    /**
     * Replaces the cached profile only when a stored profile exists; an empty store keeps the
     * current one in memory.
     */
    public final void reInitUserProfile() {
        LogCore.Companion companion = LogCore.Companion;
        String tag = TAG;
        LogHelper.log("reInitUserProfile() userid:", getUserId(), companion, tag);
        KSharedPreferences result = getMLoginSp();
        String data = result.getString("key_user_profile", "");
        if (!TextUtils.isEmpty(data)) {
            Gson gson = new Gson();
            UserProfile profile = gson.fromJson(data, UserProfile.class);
            mUserProfile = profile;
            String tag2 = TAG;
            LogHelper.log("userProfile reinit ", profile != null ? profile.userid : null, companion, tag2);
        }
    }

    /**
     * Removes only the session. Cookies, timestamps and the Session stay. Returns whether the
     * commit succeeded.
     */
    public final boolean removeSafeSession() {
        mSafeSession = null;
        KSharedPreferences preference = getMLoginSp();
        SharedPreferences.Editor edit = preference.edit();
        SharedPreferences.Editor remove = edit.remove("key_safe_session");
        boolean commit = remove.commit();
        return commit;
    }

    /**
     * The cached profile is always replaced, but the store is written only when the JSON differs
     * from the last write in this process. A null profile serialises to "null", which getUserInfo
     * parses back to null.
     */
    public final void saveUserInfo(UserProfile userInfo) {
        mUserProfile = userInfo;
        Gson gson = new Gson();
        String str = gson.toJson(userInfo);
        if (str != null && !str.equals(mLastTempUserProfile)) {
            KSharedPreferences preference = getMLoginSp();
            SharedPreferences.Editor edit = preference.edit();
            SharedPreferences.Editor value = edit.putString("key_user_profile", str);
            value.apply();
            mLastTempUserProfile = str;
        }
    }

    public final void update() {
    }

    /**
     * Duplicates are ignored. When the queue already holds two ids, the oldest is polled and the
     * new one added, so [a, b] plus c gives [b, c]. LinkedBlockingQueue rejects null by throwing
     * NullPointerException.
     */
    public final void updateKwtIdQueue(String str) {
        LogCore.Companion companion = LogCore.Companion;
        String tag = TAG;
        String logParams = "updateKwtIdQueue:" + str;
        companion.d(tag, logParams);
        if (mKwtIdQueue.contains(str)) {
            companion.d(TAG, "mKwtIdQueue is contains return");
            return;
        }
        boolean result = mKwtIdQueue.offer(str);
        if (!result) {
            companion.d(TAG, "queue is full，first poll()");
            String item = mKwtIdQueue.poll();
            boolean retryOfferResult = mKwtIdQueue.offer(str);
            LogCore.Companion companion2 = LogCore.Companion;
            String tag2 = TAG;
            StringBuilder build = new StringBuilder();
            String message = build
                    .append("pollKwtId: ").append(item)
                    .append(" retryOfferResult ").append(retryOfferResult)
                    .append(" kWtIdQueue: ").append(mKwtIdQueue)
                    .toString();
            companion2.d(tag2, message);
            return;
        }
        companion.d(TAG, "queue offer success :" + str + " kWtIdQueue: " + mKwtIdQueue);
    }

    /**
     * Starts from the current session's values, overwrites those whose cookies appear in the list
     * and keeps the rest, then writes them back into the existing SafeSession with setters. When
     * no session is loaded, nothing is set or persisted, yet updateAndSaveCookie still runs with
     * the parsed map.
     */
    public final void updateLoginSafeSession(List<String> list) {
        Integer defaultValue = 0;
        LogCore.Companion companion = LogCore.Companion;
        String message = "updateLoginSafeSession()" + String.valueOf(list != null ? Integer.valueOf(list.size()) : null);
        companion.i(TAG, message);
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        SafeSession ksoSid = mSafeSession;
        String ksoSidValue = ksoSid != null ? ksoSid.getKsoSid() : null;
        SafeSession uid = mSafeSession;
        String uidValue = uid != null ? uid.getUserId() : null;
        SafeSession wpssid = mSafeSession;
        String wpssidValue = wpssid != null ? wpssid.getWpssid() : null;
        SafeSession cid = mSafeSession;
        String cidValue = cid != null ? cid.getCompanyId() : null;
        SafeSession rtk = mSafeSession;
        String rtkValue = rtk != null ? rtk.getRefreshToken() : null;
        SafeSession itk = mSafeSession;
        String itkValue = itk != null ? itk.getIdToken() : null;
        SafeSession cv = mSafeSession;
        String cvValue = cv != null ? cv.getChallengeValue() : null;
        SafeSession exp = mSafeSession;
        Integer expValue = exp != null ? Integer.valueOf(exp.getExpiresIn()) : null;
        SafeSession nexp = mSafeSession;
        Integer nexpValue = nexp != null ? Integer.valueOf(nexp.getNearExpiresIn()) : null;
        SafeSession _ku = mSafeSession;
        String kuValue = _ku != null ? _ku.getKu() : null;
        SafeSession rtk_p2 = mSafeSession;
        String rtkPValue = rtk_p2 != null ? rtk_p2.getRtkP() : null;
        SafeSession rtk_s2 = mSafeSession;
        String rtkSValue = rtk_s2 != null ? rtk_s2.getRtkS() : null;
        SafeSession rtk_c2 = mSafeSession;
        String rtkCValue = rtk_c2 != null ? rtk_c2.getRtkC() : null;
        SafeSession coa_id = mSafeSession;
        String coaIdValue = coa_id != null ? coa_id.getCoaId() : null;
        if (list != null) {
            Collection<Unit> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (String cookie : list) {
                String cookieKey = StringUtils.split(cookie, new String[]{";"}, 6).get(0);
                LogCore.Companion companion2 = LogCore.Companion;
                String tag = TAG;
                String message2 = "split it : " + cookieKey;
                companion2.d(tag, message2);
                if (StringUtils.startsWith(cookieKey, "kso_sid=", false)) {
                    map.put("kso_sid", cookie);
                    ksoSidValue = StringUtils.substringAfter(cookieKey, "kso_sid=", cookieKey);
                } else if (StringUtils.startsWith(cookieKey, "uid=", false)) {
                    map.put("uid", cookie);
                    uidValue = StringUtils.substringAfter(cookieKey, "uid=", cookieKey);
                } else if (StringUtils.startsWith(cookieKey, "wps_sid=", false)) {
                    map.put("wpssid", cookie);
                    wpssidValue = StringUtils.substringAfter(cookieKey, "wps_sid=", cookieKey);
                } else if (StringUtils.startsWith(cookieKey, "cid=", false)) {
                    map.put("cid", cookie);
                    cidValue = StringUtils.substringAfter(cookieKey, "cid=", cookieKey);
                } else if (StringUtils.startsWith(cookieKey, "itk=", false)) {
                    map.put("itk", cookie);
                    itkValue = StringUtils.substringAfter(cookieKey, "itk=", cookieKey);
                } else if (StringUtils.startsWith(cookieKey, "rtk_p=", false)) {
                    map.put("rtk_p", cookie);
                    rtkPValue = StringUtils.substringAfter(cookieKey, "rtk_p=", cookieKey);
                } else if (StringUtils.startsWith(cookieKey, "rtk_s=", false)) {
                    map.put("rtk_s", cookie);
                    rtkSValue = StringUtils.substringAfter(cookieKey, "rtk_s=", cookieKey);
                } else if (StringExtensions.startsWith(cookieKey, "rtk_c=", false)) {
                    map.put("rtk_c", cookie);
                    rtkCValue = StringUtils.substringAfter(cookieKey, "rtk_c=", cookieKey);
                } else if (StringExtensions.startsWith(cookieKey, "coa_id=", false)) {
                    map.put("coa_id", cookie);
                    coaIdValue = StringUtils.substringAfter(cookieKey, "coa_id=", cookieKey);
                } else if (StringUtils.startsWith(cookieKey, "rtk=", false)) {
                    map.put("rtk", cookie);
                    rtkValue = StringUtils.substringAfter(cookieKey, "rtk=", cookieKey);
                } else if (StringUtils.startsWith(cookieKey, "cv=", false)) {
                    map.put("cv", cookie);
                    cvValue = StringUtils.substringAfter(cookieKey, "cv=", cookieKey);
                } else if (StringExtensions.startsWith(cookieKey, "exp=", false)) {
                    map.put("exp", cookie);
                    String expStr = StringUtils.substringAfter(cookieKey, "exp=", cookieKey);
                    // An empty exp value becomes 0; a non-numeric one makes Integer.parseInt
                    // throw, which stops the whole update before any setter runs.
                    expValue = TextUtils.isEmpty(expStr) ? defaultValue : Integer.valueOf(Integer.parseInt(expStr));
                } else if (StringExtensions.startsWith(cookieKey, "nexp=", false)) {
                    map.put("nexp", cookie);
                    String nexpStr = StringUtils.substringAfter(cookieKey, "nexp=", cookieKey);
                    nexpValue = TextUtils.isEmpty(nexpStr) ? defaultValue : Integer.valueOf(Integer.parseInt(nexpStr));
                } else if (StringUtils.startsWith(cookieKey, "_ku", false)) {
                    map.put("_ku", cookie);
                    kuValue = StringUtils.substringAfter(cookieKey, "_ku=", cookieKey);
                }
                collection.add(Unit.INSTANCE);
            }
        }
        // A response carrying both expiry cookies is treated as a refresh, so a missing rtk
        // cookie, or an rtk cookie with an empty value below, is reported without blocking the
        // update.
        if (map.containsKey("exp") && map.containsKey("nexp") && !map.containsKey("rtk")) {
            LogCore.Companion.w(TAG, "updateLoginSafeSession: not contain rtk ");
            reportRtkInvalidResult("update_no_rtk");
        }
        if (map.containsKey("exp") && map.containsKey("nexp") && map.containsKey("rtk") &&
                TextUtils.isEmpty(rtkValue)) {
            LogCore.Companion.w(TAG, "updateLoginSafeSession: has rtk but rtk is empty");
            reportRtkInvalidResult("update_rtk_empty");
        }
        SafeSession challengeValue = mSafeSession;
        if (challengeValue != null) {
            // Null fallbacks are "" for strings, "0" for the company id and 0 for the expiry
            // values; these only arise when the session itself was null, in which case these
            // blocks are skipped anyway.
            challengeValue.setChallengeValue(cvValue != null ? cvValue : "");
        }
        SafeSession companyIdValue = mSafeSession;
        if (companyIdValue != null) {
            String textValue = cidValue != null ? cidValue : "0";
            companyIdValue.setCompanyId(textValue);
        }
        SafeSession expiresInSecondsValue = mSafeSession;
        if (expiresInSecondsValue != null) {
            int expVal = expValue != null ? expValue.intValue() : 0;
            expiresInSecondsValue.setExpiresIn(expVal);
        }
        SafeSession nearExpiresInSecondsValue = mSafeSession;
        if (nearExpiresInSecondsValue != null) {
            int nexpVal = nexpValue != null ? nexpValue.intValue() : 0;
            nearExpiresInSecondsValue.setNearExpiresIn(nexpVal);
        }
        SafeSession idTokenValue = mSafeSession;
        if (idTokenValue != null) {
            String textValue = itkValue != null ? itkValue : "";
            idTokenValue.setIdToken(textValue);
        }
        SafeSession ksoSidTokenValue = mSafeSession;
        if (ksoSidTokenValue != null) {
            String textValue = ksoSidValue != null ? ksoSidValue : "";
            ksoSidTokenValue.setKsoSid(textValue);
        }
        SafeSession refreshTokenValue = mSafeSession;
        if (refreshTokenValue != null) {
            String textValue = rtkValue != null ? rtkValue : "";
            refreshTokenValue.setRefreshToken(textValue);
        }
        SafeSession userIdValue = mSafeSession;
        if (userIdValue != null) {
            String textValue = uidValue != null ? uidValue : "";
            userIdValue.setUserId(textValue);
        }
        SafeSession wpssidValueTokenValue = mSafeSession;
        if (wpssidValueTokenValue != null) {
            String textValue = wpssidValue != null ? wpssidValue : "";
            wpssidValueTokenValue.setWpssid(textValue);
        }
        SafeSession kuValueTokenValue = mSafeSession;
        if (kuValueTokenValue != null) {
            String textValue = kuValue != null ? kuValue : "";
            kuValueTokenValue.setKu(textValue);
        }
        SafeSession rtkPValueTokenValue = mSafeSession;
        if (rtkPValueTokenValue != null) {
            String textValue = rtkPValue != null ? rtkPValue : "";
            rtkPValueTokenValue.setRtkP(textValue);
        }
        SafeSession rtkSValueTokenValue = mSafeSession;
        if (rtkSValueTokenValue != null) {
            String textValue = rtkSValue != null ? rtkSValue : "";
            rtkSValueTokenValue.setRtkS(textValue);
        }
        SafeSession rtkCValueTokenValue = mSafeSession;
        if (rtkCValueTokenValue != null) {
            String textValue = rtkCValue != null ? rtkCValue : "";
            rtkCValueTokenValue.setRtkC(textValue);
        }
        SafeSession coaIdValueTokenValue = mSafeSession;
        if (coaIdValueTokenValue != null) {
            String textValue = coaIdValue != null ? coaIdValue : "";
            coaIdValueTokenValue.setCoaId(textValue);
        }
        LogCore.Companion companion3 = LogCore.Companion;
        String logTag = TAG;
        String userId = mSafeSession != null ? mSafeSession.getUserId() : null;
        String kSO_SID = mSafeSession != null ? mSafeSession.getKsoSid() : null;
        String idToken = mSafeSession != null ? mSafeSession.getIdToken() : null;
        StringBuilder build = new StringBuilder();
        String logPersistSession = build.append("persistSession: userId:").append(userId)
                .append(" ksosid:").append(TextUtils.isEmpty(kSO_SID) ? "" : "***")
                .append(" idtoken : ").append(TextUtils.isEmpty(idToken) ? "" : "***").append(" ").toString();
        companion3.i(logTag, logPersistSession);
        companion3.i("refresh time by Refresh:" + KTimeUtils.INSTANCE.formatDateWithTime());
        SafeSession currentSession = mSafeSession;
        // Persists the merged session with both refresh timestamps using a synchronous commit
        // before the cookies are rebuilt from it.
        if (currentSession != null) {
            KSharedPreferences loginSharedPreferences = getMLoginSp();
            SharedPreferences.Editor loginEditor = loginSharedPreferences.edit();
            String textValue = encodeSafeSessionToString(currentSession);
            loginEditor.putString("key_safe_session", textValue);
            loginEditor.putLong("key_refresh_session_time", getCurrSysTime());
            loginEditor.putLong("key_refresh_session_launch_time", getCurrLaunchTime());
            loginEditor.commit();
        }
        updateAndSaveCookie(map);
        // Reported after the cookie save, unlike the "create" path, which reports before it; both
        // read the already-updated session.
        reportResult("update");
    }

    /**
     * Holder for the singleton accessor.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Extra constructor taking a marker argument, used by the static field initialiser with
         * null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Double-checked locking: the unsynchronised first check avoids locking once the instance
         * exists, and the second check inside the lock stops two threads from both constructing
         * it.
         */
        public final ManagerSessionAndUserHandler getInstance() {
            if (ManagerSessionAndUserHandler.instance == null) {
                synchronized (ManagerSessionAndUserHandler.class) {
                    if (ManagerSessionAndUserHandler.instance == null) {
                        ManagerSessionAndUserHandler.instance = new ManagerSessionAndUserHandler();
                    }
                }
            }
            return ManagerSessionAndUserHandler.instance;
        }
    }
}
