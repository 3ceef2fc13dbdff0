package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;

/**
 * The account server: SMS codes, password check through a one-time RSA pass key, the list of
 * accounts a verified phone or login may use, and the passport (device session) calls: login of one
 * or several accounts, switch, authorize code and token grant, refresh, logout, and the user info
 * read with the session. Every request must carry the app signature the SDK computes
 * ("WPS-2:accessId:sha1(secret + Content-MD5 + Content-Type + Date)", Content-MD5 being the MD5 of
 * the body, or of the path and query when there is none). A session is its kso_sid cookie, which
 * holds the logged-in accounts and the current one; each account in it has a wps_sid.
 */
public final class AccountService {
    static final long CODE_TTL = 5 * 60_000L;
    static final long SSID_TTL = 10 * 60_000L;
    static final long SESSION_TTL = 2 * 3600_000L;
    static final long REFRESH_TTL = 30L * 24 * 3600_000L;
    static final long DATE_SKEW = 15 * 60_000L;
    /** The cookie domain of the session cookies: the host the server runs on. */
    static final String DOMAIN = "127.0.0.1";

    static final class Account {
        final long id;
        final String phone;
        final String email;
        final String password;
        volatile String nickname;
        final long companyId;
        final String companyName;

        Account(long id, String phone, String email, String password, String nickname, long companyId, String companyName) {
            this.id = id;
            this.phone = phone;
            this.email = email;
            this.password = password;
            this.nickname = nickname;
            this.companyId = companyId;
            this.companyName = companyName;
        }
    }

    /** What a verified ssid stands for: the accounts it may log into, and the phone it verified (or null). */
    static final class Proof {
        final List<Long> accounts;
        final long expires;
        final String phone;

        Proof(List<Long> accounts, long expires, String phone) {
            this.accounts = accounts;
            this.expires = expires;
            this.phone = phone;
        }
    }

    static final class Session {
        final List<Long> users = new ArrayList<>();
        final Map<Long, String> wpsSids = new LinkedHashMap<>();
        long current;
        String itk;
        String rtk;
        long expires;
        long refreshExpires;
        String publicKey;
    }

    static final class AuthCode {
        final long user;
        final String challenge;
        final long expires;

        AuthCode(long user, String challenge, long expires) {
            this.user = user;
            this.challenge = challenge;
            this.expires = expires;
        }
    }

    private static final SecureRandom random = new SecureRandom();
    private static final Map<String, String> apps = new ConcurrentHashMap<>();
    static final Map<Long, Account> accounts = new ConcurrentHashMap<>();
    private static final Map<String, String[]> codes = new ConcurrentHashMap<>();
    private static final Map<String, Proof> ssids = new ConcurrentHashMap<>();
    private static final Map<String, KeyPair> passKeys = new ConcurrentHashMap<>();
    static final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** Per account, the devices (by their Device-Id header) that called with its session, in the order first seen. */
    private static final Map<Long, Map<String, JsonObject>> devices = new ConcurrentHashMap<>();
    private static final Map<String, AuthCode> authCodes = new ConcurrentHashMap<>();
    private static long nextId = 100001;
    private static volatile long clockOffset;

    private AccountService() {
    }

    /**
     * Adds the routes. The app credentials the server accepts are those the SDK is given, through
     * yunkit.access_id and yunkit.secret_key.
     */
    public static void install(StubServer server) {
        registerApp(System.getProperty("yunkit.access_id", ""), System.getProperty("yunkit.secret_key", ""));
        server.route("/p/sms", signed(AccountService::sms))
                .route("/api/v3/sms/verify", signed(AccountService::smsVerify))
                .route("/api/v3/bind/combine", signed(AccountService::combine))
                .route("/api/v3/passkey", signed(AccountService::passKey))
                .route("/api/v3/account/safe_verify", signed(AccountService::safeVerify))
                .route("/api/v3/login/users", signed(AccountService::loginUsers))
                .route("/api/v3/mine", signed(AccountService::mine))
                .route("/api/v3/mine/app_users", signed(AccountService::appUsers))
                .route("/api/v3/islogin", signed(AccountService::isLogin))
                .route("/p/user/me/devices", signed(AccountService::devices))
                .route("/passport/", signed(AccountService::passport));
    }

    public static void registerApp(String accessId, String secretKey) {
        apps.put(accessId, secretKey);
    }

    /** Creates an account and returns its user id. */
    public static synchronized long register(String phone, String email, String password, String nickname,
                                             long companyId, String companyName) {
        long id = nextId++;
        accounts.put(id, new Account(id, phone, email, password, nickname, companyId, companyName));
        return id;
    }

    /** The last code sent to the phone, as its owner would read it; null when none is pending. */
    public static String lastCode(String phone) {
        String[] code = codes.get(phone);
        return code == null ? null : code[0];
    }

    /** The phone of the account, as the account page shows it; null when it has none. */
    public static String phone(long userId) {
        Account account = accounts.get(userId);
        return account == null ? null : account.phone;
    }

    /** Changes the account's name, as its owner does on the account page. */
    public static void rename(long userId, String nickname) {
        accounts.get(userId).nickname = nickname;
    }

    /** Moves the server's clock on, so that codes, ssids and sessions run out. */
    public static void advanceClock(long millis) {
        clockOffset += millis;
    }

    public static void reset() {
        accounts.clear();
        codes.clear();
        ssids.clear();
        passKeys.clear();
        sessions.clear();
        authCodes.clear();
        devices.clear();
        clockOffset = 0;
    }

    static long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    // ----- signature

    static StubServer.Handler signed(StubServer.Handler handler) {
        return call -> {
            String refusal = checkSignature(call);
            if (refusal != null) {
                return error(401, refusal, "signature check failed");
            }
            recordDevice(call);
            return handler.handle(call);
        };
    }

    /** Notes the calling device for the account whose session the call carries. */
    private static void recordDevice(StubServer.Call call) {
        Account account = byWpsSid(cookies(call).get("wps_sid"));
        String id = call.header("Device-Id");
        if (account == null || id == null) {
            return;
        }
        JsonObject device = new JsonObject();
        device.addProperty("deviceid", id);
        device.addProperty("name", call.header("Device-Name"));
        device.addProperty("dev_type", call.header("Device-Type"));
        device.addProperty("platform", call.header("X-Platform"));
        device.addProperty("app_name", call.header("X-App-Name"));
        device.addProperty("client_ver", call.header("X-Client-Ver"));
        device.addProperty("last_time", now() / 1000);
        devices.computeIfAbsent(account.id, k -> Collections.synchronizedMap(new LinkedHashMap<>())).put(id, device);
    }

    static String checkSignature(StubServer.Call call) {
        String authorization = call.header("Authorization");
        String contentMd5 = call.header("Content-MD5");
        String date = call.header("Date");
        if (authorization == null || contentMd5 == null || date == null || !authorization.startsWith("WPS-2:")) {
            return "InvalidSignature";
        }
        int colon = authorization.indexOf(':', 6);
        if (colon < 0) {
            return "InvalidSignature";
        }
        String secret = apps.get(authorization.substring(6, colon));
        if (secret == null) {
            return "InvalidAccessId";
        }
        Date sent = httpDateFormat().parse(date, new ParsePosition(0));
        if (sent == null || Math.abs(System.currentTimeMillis() - sent.getTime()) > DATE_SKEW) {
            return "InvalidDate";
        }
        byte[] signedBytes = call.body.length > 0 ? call.body : call.target.getBytes(StandardCharsets.UTF_8);
        if (!hex(digest("MD5", signedBytes)).equalsIgnoreCase(contentMd5)) {
            return "InvalidContentMD5";
        }
        String contentType = call.header("Content-Type");
        String expected = hex(digest("SHA-1", (secret + contentMd5 + (contentType == null ? "" : contentType) + date)
                .getBytes(StandardCharsets.UTF_8)));
        return expected.equalsIgnoreCase(authorization.substring(colon + 1)) ? null : "InvalidSignature";
    }

    // ----- SMS and password

    private static StubServer.Reply sms(StubServer.Call call) {
        JsonObject body = json(call);
        String phone = str(body, "phone");
        if (phone.isEmpty() || !phone.matches("\\+?\\d{5,15}")) {
            return error(400, "InvalidPhone", "bad phone number");
        }
        String code = String.format(Locale.US, "%06d", random.nextInt(1_000_000));
        codes.put(phone, new String[]{code, Long.toString(now() + CODE_TTL)});
        return ok(new JsonObject());
    }

    private static StubServer.Reply smsVerify(StubServer.Call call) {
        JsonObject body = json(call);
        String phone = str(body, "phone");
        String[] code = codes.get(phone);
        if (code == null || now() > Long.parseLong(code[1])) {
            codes.remove(phone);
            return error(400, "SMSCodeExpired", "no valid code for this phone");
        }
        if (!code[0].equals(str(body, "smscode"))) {
            return error(400, "InvalidSMSCode", "wrong code");
        }
        codes.remove(phone);
        List<Long> owned = new ArrayList<>();
        for (Account account : accounts.values()) {
            if (phone.equals(account.phone)) {
                owned.add(account.id);
            }
        }
        String ssid = newSsid(owned, phone);
        JsonObject reply = new JsonObject();
        reply.addProperty("ssid", ssid);
        return ok(reply);
    }

    /** Relates a login's ssid (ssid1) with a phone's verified ssid (ssid2): the new ssid stands for both. */
    private static StubServer.Reply combine(StubServer.Call call) {
        JsonObject body = json(call);
        Proof first = proof(str(body, "ssid1"));
        Proof second = proof(str(body, "ssid2"));
        String phone = second == null ? null : second.phone;
        if (first == null || phone == null) {
            return error(400, "InvalidSsid", "ssid unknown, expired or not a verified phone");
        }
        List<Long> owned = new ArrayList<>(first.accounts);
        for (long id : second.accounts) {
            if (!owned.contains(id)) {
                owned.add(id);
            }
        }
        String ssid = newSsid(owned, phone);
        JsonObject reply = new JsonObject();
        reply.addProperty("ssid", ssid);
        return ok(reply);
    }

    /** Registers a new account with the phone the ssid proves and logs it in, as a login with that ssid does. */
    private static StubServer.Reply registerAccount(JsonObject body, Map<String, String> cookies) {
        String ssid = str(body, "ssid");
        Proof proof = proof(ssid);
        String phone = proof == null ? null : proof.phone;
        if (phone == null) {
            return error(400, "InvalidSsid", "ssid unknown, expired or without a verified phone");
        }
        ssids.remove(ssid);
        long id = register(phone, null, "", "User " + phone.substring(phone.length() - 4), 0, "");
        return logIn(session(cookies), List.of(id), str(body, "public_key"));
    }

    private static StubServer.Reply passKey(StubServer.Call call) throws java.io.IOException {
        KeyPair pair;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            pair = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new java.io.IOException(e);
        }
        String ssid = token();
        passKeys.put(ssid, pair);
        JsonObject reply = new JsonObject();
        reply.addProperty("ssid", ssid);
        reply.addProperty("pass_key", Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()));
        return ok(reply);
    }

    private static StubServer.Reply safeVerify(StubServer.Call call) {
        JsonObject body = json(call);
        KeyPair pair = passKeys.remove(str(body, "ssid"));
        if (pair == null) {
            return error(400, "InvalidSsid", "unknown pass key");
        }
        String password;
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
            password = new String(cipher.doFinal(Base64.getDecoder().decode(str(body, "password"))), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return error(400, "InvalidPassword", "password not readable");
        }
        String name = str(body, "account");
        List<Long> owned = new ArrayList<>();
        for (Account account : accounts.values()) {
            if ((name.equals(account.phone) || name.equals(account.email)) && password.equals(account.password)) {
                owned.add(account.id);
            }
        }
        if (owned.isEmpty()) {
            return error(400, "InvalidAccountOrPassword", "account or password is wrong");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("ssid", newSsid(owned));
        return ok(reply);
    }

    private static StubServer.Reply loginUsers(StubServer.Call call) {
        Proof proof = proof(call.query.get("ssid"));
        if (proof == null) {
            return error(400, "InvalidSsid", "ssid unknown or expired");
        }
        JsonObject reply = new JsonObject();
        reply.add("users", users(proof.accounts, null));
        reply.addProperty("need_register", proof.accounts.isEmpty());
        reply.addProperty("login_account_num_limit", 10);
        return ok(reply);
    }

    // ----- passport

    private static StubServer.Reply passport(StubServer.Call call) {
        Map<String, String> cookies = cookies(call);
        JsonObject body = json(call);
        switch (call.path) {
            case "/passport/secure/api/login":
                return login(body, cookies);
            case "/passport/secure/api/register":
                return registerAccount(body, cookies);
            case "/passport/api/switch_users":
                return switchUsers(cookies);
            case "/passport/secure/api/switch_user":
                return switchUser(body, cookies);
            case "/passport/secure/api/grant_authorize_code":
                return grantAuthorizeCode(body, cookies);
            case "/passport/secure/api/grant_token":
                return grantToken(body, cookies);
            case "/passport/secure/api/logout":
                return logout(body, cookies);
            case "/passport/api/debug_userinfo":
                Session session = session(cookies);
                return session == null ? error(401, "InvalidSession", "not logged in") : common(new JsonObject());
            default:
                return error(404, "notFound", call.path);
        }
    }

    private static StubServer.Reply login(JsonObject body, Map<String, String> cookies) {
        Proof proof = proof(str(body, "ssid"));
        if (proof == null) {
            return error(400, "InvalidSsid", "ssid unknown or expired");
        }
        List<Long> chosen = new ArrayList<>();
        JsonElement ids = body.get("user_ids");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                if (!proof.accounts.contains(id.getAsLong())) {
                    return error(403, "UserNotAllowed", "user " + id + " is not behind this ssid");
                }
                chosen.add(id.getAsLong());
            }
        }
        if (chosen.isEmpty()) {
            return error(400, "NoUserChosen", "user_ids is empty");
        }
        ssids.values().remove(proof);
        return logIn(session(cookies), chosen, str(body, "public_key"));
    }

    /**
     * Logs the chosen accounts in, the last one current: with a live session they join it (multi-account
     * login); with none (null) a new session starts.
     */
    static StubServer.Reply logIn(Session session, List<Long> chosen, String publicKey) {
        if (session == null) {
            session = new Session();
        } else {
            sessions.values().remove(session);
        }
        for (long id : chosen) {
            if (!session.users.contains(id)) {
                session.users.add(id);
            }
            session.wpsSids.put(id, token());
        }
        session.current = chosen.get(chosen.size() - 1);
        session.publicKey = publicKey;
        return issue(session, new JsonObject());
    }

    private static StubServer.Reply switchUsers(Map<String, String> cookies) {
        Session session = session(cookies);
        if (session == null) {
            return error(401, "InvalidSession", "not logged in");
        }
        JsonObject data = new JsonObject();
        data.add("users", users(session.users, session));
        data.addProperty("is_all_login", true);
        return common(data);
    }

    private static StubServer.Reply switchUser(JsonObject body, Map<String, String> cookies) {
        Session session = session(cookies);
        if (session == null) {
            return error(401, "InvalidSession", "not logged in");
        }
        long target = body.has("dst_user") ? body.get("dst_user").getAsLong() : 0;
        if (!session.users.contains(target)) {
            return error(403, "UserNotLogin", "user " + target + " is not in this session");
        }
        sessions.values().remove(session);
        session.current = target;
        return issue(session, new JsonObject());
    }

    private static StubServer.Reply grantAuthorizeCode(JsonObject body, Map<String, String> cookies) {
        Session session = session(cookies);
        if (session == null) {
            return error(401, "InvalidSession", "not logged in");
        }
        String challenge = str(body, "code_challenge");
        if (challenge.isEmpty()) {
            return error(400, "InvalidCodeChallenge", "code_challenge is empty");
        }
        String code = token();
        authCodes.put(code, new AuthCode(session.current, challenge, now() + CODE_TTL));
        JsonObject data = new JsonObject();
        data.addProperty("authorization_code", code);
        return common(data);
    }

    private static StubServer.Reply grantToken(JsonObject body, Map<String, String> cookies) {
        String grantType = str(body, "grant_type");
        if ("refresh_token".equals(grantType)) {
            Session session = null;
            for (Session s : sessions.values()) {
                if (s.rtk.equals(cookies.get("rtk"))) {
                    session = s;
                }
            }
            if (session == null) {
                return error(401, "InvalidRefreshToken", "refresh token unknown");
            }
            if (now() > session.refreshExpires) {
                sessions.values().remove(session);
                return error(401, "RefreshTokenExpired", "refresh token expired");
            }
            sessions.values().remove(session);
            for (Long id : session.users) {
                session.wpsSids.put(id, token());
            }
            return issue(session, new JsonObject());
        }
        if (!"authorization_code".equals(grantType)) {
            return error(400, "UnsupportedGrantType", grantType);
        }
        AuthCode code = authCodes.remove(str(body, "code"));
        if (code == null || now() > code.expires) {
            return error(400, "InvalidAuthorizationCode", "code unknown, used or expired");
        }
        String verifier = str(body, "code_verifier");
        String challenge = Base64.getUrlEncoder().withoutPadding()
                .encodeToString(digest("SHA-256", verifier.getBytes(StandardCharsets.UTF_8)));
        if (!challenge.equals(code.challenge)) {
            return error(400, "InvalidCodeVerifier", "code_verifier does not match the challenge");
        }
        Session session = session(cookies);
        if (session == null) {
            session = new Session();
        } else {
            sessions.values().remove(session);
        }
        if (!session.users.contains(code.user)) {
            session.users.add(code.user);
        }
        session.wpsSids.put(code.user, token());
        session.current = code.user;
        session.publicKey = str(body, "public_key");
        return issue(session, new JsonObject());
    }

    /**
     * mode "all" ends the session; "others" logs user_id out of it; otherwise user_id (0 for the
     * current account) leaves and change_user_id, or the first account left, becomes current.
     */
    private static StubServer.Reply logout(JsonObject body, Map<String, String> cookies) {
        Session session = session(cookies);
        if (session == null) {
            return error(401, "InvalidSession", "not logged in");
        }
        String mode = str(body, "mode");
        long user = body.has("user_id") ? body.get("user_id").getAsLong() : 0;
        long change = body.has("change_user_id") ? body.get("change_user_id").getAsLong() : 0;
        long leaving = user != 0 ? user : session.current;
        if (!"all".equals(mode)) {
            if ("others".equals(mode) && leaving == session.current) {
                return error(400, "CannotLogoutCurrent", "the current account is not an other one");
            }
            if (!session.users.contains(leaving)) {
                return error(400, "UserNotLogin", "user " + leaving + " is not in this session");
            }
        }
        sessions.values().remove(session);
        if ("all".equals(mode)) {
            session.users.clear();
        } else {
            session.users.remove(Long.valueOf(leaving));
            session.wpsSids.remove(leaving);
            if (leaving == session.current) {
                session.current = session.users.contains(change) ? change
                        : session.users.isEmpty() ? 0 : session.users.get(0);
            }
        }
        if (session.users.isEmpty()) {
            StubServer.Reply reply = common(new JsonObject());
            for (String name : new String[]{"kso_sid", "wps_sid", "uid", "cid", "itk", "rtk", "rtk_p", "rtk_s", "rtk_c"}) {
                reply.cookie(name + "=; Domain=" + DOMAIN + "; Path=/; Max-Age=0");
            }
            return reply;
        }
        return issue(session, new JsonObject());
    }

    // ----- user info

    private static StubServer.Reply mine(StubServer.Call call) {
        Account account = byWpsSid(cookies(call).get("wps_sid"));
        if (account == null) {
            return error(401, "userNotLogin", "wps_sid unknown or expired");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("userid", Long.toString(account.id));
        reply.addProperty("nickname", account.nickname);
        reply.addProperty("phonenumber", account.phone);
        reply.addProperty("email", account.email);
        reply.addProperty("companyid", account.companyId);
        reply.addProperty("account", account.phone != null ? account.phone : account.email);
        reply.addProperty("loginmode", "sms");
        return ok(reply);
    }

    /** The devices the session's account was used from; the calling one is current. */
    private static StubServer.Reply devices(StubServer.Call call) {
        Account account = byWpsSid(cookies(call).get("wps_sid"));
        if (account == null) {
            return error(401, "userNotLogin", "wps_sid unknown or expired");
        }
        JsonArray list = new JsonArray();
        Map<String, JsonObject> seen = devices.getOrDefault(account.id, Collections.emptyMap());
        synchronized (seen) {
            for (JsonObject device : seen.values()) {
                JsonObject copy = device.deepCopy();
                copy.addProperty("iscurrent", device.get("deviceid").getAsString().equals(call.header("Device-Id")));
                list.add(copy);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("devices", list);
        return ok(reply);
    }

    /** The accounts signed in with the session the wps_sid cookie belongs to, the current one marked. */
    private static StubServer.Reply appUsers(StubServer.Call call) {
        String wpsSid = cookies(call).get("wps_sid");
        for (Session session : sessions.values()) {
            if (wpsSid != null && session.wpsSids.containsValue(wpsSid) && now() <= session.expires) {
                JsonObject reply = new JsonObject();
                reply.add("users", users(session.users, session));
                return ok(reply);
            }
        }
        return error(401, "userNotLogin", "wps_sid unknown or expired");
    }

    private static StubServer.Reply isLogin(StubServer.Call call) {
        Account account = byWpsSid(cookies(call).get("wps_sid"));
        if (account == null) {
            return error(401, "userNotLogin", "wps_sid unknown or expired");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("userid", Long.toString(account.id));
        reply.addProperty("companyid", Long.toString(account.companyId));
        reply.addProperty("is_company_account", account.companyId != 0);
        reply.addProperty("loginmode", "sms");
        return ok(reply);
    }

    // ----- helpers

    /** New kso_sid, itk and refresh token for the session, sent as cookies with the body. */
    static StubServer.Reply issue(Session session, JsonObject data) {
        String ksoSid = token();
        session.itk = token();
        session.rtk = token();
        session.expires = now() + SESSION_TTL;
        session.refreshExpires = now() + REFRESH_TTL;
        sessions.put(ksoSid, session);
        Account current = accounts.get(session.current);
        StubServer.Reply reply = common(data);
        String attrs = "; Domain=" + DOMAIN + "; Path=/; HttpOnly";
        reply.cookie("kso_sid=" + ksoSid + attrs)
                .cookie("wps_sid=" + session.wpsSids.get(session.current) + attrs)
                .cookie("uid=" + session.current + "; Domain=" + DOMAIN + "; Path=/")
                .cookie("cid=" + (current != null ? current.companyId : 0) + "; Domain=" + DOMAIN + "; Path=/")
                .cookie("itk=" + session.itk + "; Domain=" + DOMAIN + "; Path=/passport" + "; HttpOnly")
                .cookie("rtk=" + session.rtk + "; Domain=" + DOMAIN + "; Path=/passport/secure; HttpOnly")
                .cookie("rtk_p=" + session.rtk.substring(0, 8) + "; Domain=" + DOMAIN + "; Path=/passport/secure; HttpOnly")
                .cookie("rtk_s=" + session.rtk.substring(8, 16) + "; Domain=" + DOMAIN + "; Path=/")
                .cookie("rtk_c=" + session.rtk.substring(16) + "; Domain=" + DOMAIN + "; Path=/")
                .cookie("exp=" + SESSION_TTL / 1000 + "; Domain=" + DOMAIN + "; Path=/")
                .cookie("nexp=" + REFRESH_TTL / 1000 + "; Domain=" + DOMAIN + "; Path=/")
                // the challenge value the client puts in its signed pop tokens
                .cookie("cv=" + session.itk.substring(0, 12) + "; Domain=" + DOMAIN + "; Path=/");
        return reply;
    }

    /** The live session named by the kso_sid cookie. */
    static Session session(Map<String, String> cookies) {
        String ksoSid = cookies.get("kso_sid");
        Session session = ksoSid == null ? null : sessions.get(ksoSid);
        return session == null || now() > session.expires ? null : session;
    }

    static Account byWpsSid(String wpsSid) {
        if (wpsSid == null || wpsSid.isEmpty()) {
            return null;
        }
        for (Session session : sessions.values()) {
            for (Map.Entry<Long, String> entry : session.wpsSids.entrySet()) {
                if (wpsSid.equals(entry.getValue()) && now() <= session.expires) {
                    return accounts.get(entry.getKey());
                }
            }
        }
        return null;
    }

    static String newSsid(List<Long> owned) {
        return newSsid(owned, null);
    }

    static String newSsid(List<Long> owned, String phone) {
        String ssid = token();
        ssids.put(ssid, new Proof(owned, now() + SSID_TTL, phone));
        return ssid;
    }

    private static Proof proof(String ssid) {
        Proof proof = ssid == null ? null : ssids.get(ssid);
        return proof == null || now() > proof.expires ? null : proof;
    }

    private static JsonArray users(List<Long> ids, Session session) {
        JsonArray users = new JsonArray();
        for (long id : ids) {
            Account account = accounts.get(id);
            if (account == null) {
                continue;
            }
            JsonObject user = new JsonObject();
            user.addProperty("userid", Long.toString(account.id));
            user.addProperty("nickname", account.nickname);
            user.addProperty("status", 1);
            user.addProperty("company_id", account.companyId);
            user.addProperty("company_name", account.companyName);
            user.addProperty("is_company_account", account.companyId != 0);
            user.addProperty("is_login", session != null);
            user.addProperty("is_current", session != null && session.current == id);
            users.add(user);
        }
        return users;
    }

    /** Cookies of the request; the SDK joins them with ';'. */
    static Map<String, String> cookies(StubServer.Call call) {
        Map<String, String> cookies = new LinkedHashMap<>();
        String header = call.header("Cookie");
        if (header != null) {
            for (String part : header.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0) {
                    cookies.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
                }
            }
        }
        return cookies;
    }

    static JsonObject json(StubServer.Call call) {
        String text = call.text();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        JsonElement element = JsonParser.parseString(text);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    static String str(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static StubServer.Reply ok(JsonObject reply) {
        reply.addProperty("result", "ok");
        return StubServer.Reply.json(reply.toString());
    }

    /** The passport shape: {code, result, msg, data}. */
    static StubServer.Reply common(JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("result", "ok");
        reply.addProperty("msg", "");
        reply.add("data", data);
        return StubServer.Reply.json(reply.toString());
    }

    static StubServer.Reply error(int status, String result, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", result);
        reply.addProperty("msg", msg);
        return StubServer.Reply.json(status, reply.toString());
    }

    static String token() {
        byte[] bytes = new byte[18];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /** The HTTP date format (GMT); a new one each call, as SimpleDateFormat is not thread-safe. */
    static SimpleDateFormat httpDateFormat() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }
}
