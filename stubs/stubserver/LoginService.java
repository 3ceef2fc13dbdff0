package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The account web pages the login core opens in its login dialog (phone, account, select-account,
 * second-verify, sign-up pages under /v1/ and /signin), and the page's own back end: a user who
 * signs in on the page with a phone and SMS code gets an authorization code for the PKCE challenge
 * the page was given, which the page hands to the app through the JS bridge ("loginCallback"). The
 * back end signs in through the account server's API like any signed client.
 * Also the account server's calls that only the login core makes: the WeChat code exchange and
 * the third-party and carrier verification (each gives an ssid for the accounts behind the
 * identity), and the upgrade of a legacy wps_sid session to a passport session. The WeChat and
 * carrier auth servers are stood in for here too: a test binds a WeChat user or a SIM's number and
 * gets the code or token the chat app or the carrier SDK would hand back.
 */
public final class LoginService {
    private static StubServer server;
    private static final Map<String, Long> wechatUsers = new ConcurrentHashMap<>();
    private static final Map<String, String> wechatCodes = new ConcurrentHashMap<>();
    private static final Map<String, String> wechatTokens = new ConcurrentHashMap<>();
    private static final Map<String, String> carrierTokens = new ConcurrentHashMap<>();
    private static final Map<String, Long> legacySessions = new ConcurrentHashMap<>();
    private static final Map<String, Challenge> passkeyChallenges = new ConcurrentHashMap<>();
    private static final Map<String, Passkey> passkeys = new ConcurrentHashMap<>();

    /** A challenge given out for one account, under the sid the client sends back with its answer. */
    private static final class Challenge {
        final long account;
        final String challenge;
        final String type;
        final long expires;

        Challenge(long account, String challenge, String type) {
            this.account = account;
            this.challenge = challenge;
            this.type = type;
            this.expires = AccountService.now() + AccountService.SSID_TTL;
        }
    }

    private static final class Passkey {
        final long account;
        final PublicKey key;

        Passkey(long account, PublicKey key) {
            this.account = account;
            this.key = key;
        }
    }

    private LoginService() {
    }

    public static void install(StubServer s) {
        server = s;
        s.route("/v1/", LoginService::page)
                .route("/signin", LoginService::page)
                .route("/v1/api/weblogin", LoginService::webLogin)
                .route("/v1/api/sms", LoginService::webSms)
                .route("/login/browser", LoginService::browserLogin)
                .route("/api/v3/dev/oauth/wechat/accesstoken", AccountService.signed(LoginService::wechatAccessToken))
                .route("/api/v3/app/oauth/verify", AccountService.signed(LoginService::oauthVerify))
                .route("/api/v3/chinamobile/verify", AccountService.signed(LoginService::chinaMobileVerify))
                .route("/passport/secure/api/upgrade", AccountService.signed(LoginService::upgrade))
                .route("/passport/secure/api/passkey/register/options", AccountService.signed(LoginService::passkeyOptions))
                .route("/passport/secure/api/passkey/register", AccountService.signed(LoginService::passkeyRegister))
                .route("/passport/secure/api/passkey/login/challenge", AccountService.signed(LoginService::passkeyChallenge))
                .route("/passport/secure/api/passkey/login", AccountService.signed(LoginService::passkeyLogin));
    }

    /** Binds a new WeChat user to the account; returns its openid. */
    public static String bindWechat(long account) {
        String openid = "o" + AccountService.token();
        wechatUsers.put(openid, account);
        return openid;
    }

    /** The one-time code the chat app hands back when the WeChat user allows the login. */
    public static String wechatCode(String openid) {
        String code = "wx-" + AccountService.token();
        wechatCodes.put(code, openid);
        return code;
    }

    /** The token the carrier's one-tap SDK hands back for the SIM with this number. */
    public static String carrierToken(String phone) {
        String token = "cm-" + AccountService.token();
        carrierTokens.put(token, phone);
        return token;
    }

    /** A wps_sid session as an older app version kept it, before passport sessions. */
    public static String legacySession(long account) {
        String wpsSid = "legacy-" + AccountService.token();
        legacySessions.put(wpsSid, account);
        return wpsSid;
    }

    private static StubServer.Reply wechatAccessToken(StubServer.Call call) {
        String openid = wechatCodes.remove(String.valueOf(call.query.get("code")));
        if (openid == null) {
            return AccountService.error(400, "InvalidCode", "code unknown or used");
        }
        String token = AccountService.token();
        wechatTokens.put(token, openid);
        JsonObject reply = new JsonObject();
        reply.addProperty("openid", openid);
        reply.addProperty("access_token", token);
        return AccountService.ok(reply);
    }

    private static StubServer.Reply oauthVerify(StubServer.Call call) {
        JsonObject body = AccountService.json(call);
        String openid = wechatTokens.get(AccountService.str(body, "access_token"));
        if (!"wechat".equals(AccountService.str(body, "utype")) || openid == null
                || !openid.equals(AccountService.str(body, "thirdid"))) {
            return AccountService.error(400, "InvalidAccessToken", "third-party token not accepted");
        }
        List<Long> owned = new ArrayList<>();
        Long account = wechatUsers.get(openid);
        if (account != null) {
            owned.add(account);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("ssid", AccountService.newSsid(owned));
        return AccountService.ok(reply);
    }

    private static StubServer.Reply chinaMobileVerify(StubServer.Call call) {
        JsonObject body = AccountService.json(call);
        String phone = carrierTokens.remove(AccountService.str(body, "cm_token"));
        if (phone == null) {
            return AccountService.error(400, "InvalidCMToken", "carrier token unknown or used");
        }
        List<Long> owned = new ArrayList<>();
        for (AccountService.Account account : AccountService.accounts.values()) {
            if (phone.equals(account.phone)) {
                owned.add(account.id);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("ssid", AccountService.newSsid(owned));
        return AccountService.ok(reply);
    }

    private static StubServer.Reply upgrade(StubServer.Call call) {
        Map<String, String> cookies = AccountService.cookies(call);
        Long account = legacySessions.remove(String.valueOf(cookies.get("wps_sid")));
        if (account == null) {
            return AccountService.error(401, "SessionIDNotExist", "legacy session unknown");
        }
        return AccountService.logIn(null, List.of(account), AccountService.str(AccountService.json(call), "public_key"));
    }

    private static StubServer.Reply page(StubServer.Call call) {
        if (!"GET".equals(call.method)) {
            return StubServer.Reply.json(405, "{\"result\":\"MethodNotAllowed\"}");
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Sign in</title></head><body>"
                + "<form id=\"login\" data-path=\"" + call.path + "\"><input name=\"phone\"><input name=\"smscode\">"
                + "<button type=\"submit\">Sign in</button></form></body></html>";
        return new StubServer.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** {phone}: the page asks the account server to text the user a code. */
    private static StubServer.Reply webSms(StubServer.Call call) throws IOException {
        JsonObject body = JsonParser.parseString(call.text().isEmpty() ? "{}" : call.text()).getAsJsonObject();
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", body.has("phone") ? body.get("phone").getAsString() : "");
        sms.addProperty("action", "verify");
        Response r = send("POST", "/p/sms?buss=web", sms.toString(), null);
        return StubServer.Reply.json(r.code, r.body);
    }

    /**
     * The page an outside browser is sent to with an authorization code of the app's session:
     * it redeems the code with its verifier and signs the browser in (the session cookies), then
     * sends it on to cb.
     */
    private static StubServer.Reply browserLogin(StubServer.Call call) throws IOException {
        JsonObject grant = new JsonObject();
        grant.addProperty("grant_type", "authorization_code");
        grant.addProperty("code", String.valueOf(call.query.get("code")));
        grant.addProperty("code_verifier", String.valueOf(call.query.get("codeverifier")));
        Response r = send("POST", "/passport/secure/api/grant_token", grant.toString(), null);
        if (r.code != 200) {
            return StubServer.Reply.json(r.code, r.body);
        }
        String uid = "";
        StubServer.Reply reply = new StubServer.Reply(302, "text/html; charset=utf-8", new byte[0]);
        for (String setCookie : r.setCookies) {
            reply.cookie(setCookie);
            if (setCookie.startsWith("uid=")) {
                uid = setCookie.substring(4).split(";", 2)[0];
            }
        }
        if (!uid.equals(String.valueOf(call.query.get("uid")))) {
            return StubServer.Reply.json(403, "{\"result\":\"UserMismatch\",\"msg\":\"code was granted to another user\"}");
        }
        String cb = call.query.get("cb");
        return reply.header("Location", cb == null || cb.isEmpty() ? "/" : cb);
    }

    /** {phone, smscode, code_challenge} -> {result, authCode}: what the page does when the user signs in. */
    private static StubServer.Reply webLogin(StubServer.Call call) throws IOException {
        JsonObject body = JsonParser.parseString(call.text().isEmpty() ? "{}" : call.text()).getAsJsonObject();
        String phone = body.has("phone") ? body.get("phone").getAsString() : "";
        String challenge = body.has("code_challenge") ? body.get("code_challenge").getAsString() : "";
        JsonObject verify = new JsonObject();
        verify.addProperty("phone", phone);
        verify.addProperty("smscode", body.has("smscode") ? body.get("smscode").getAsString() : "");
        Response r = send("POST", "/api/v3/sms/verify", verify.toString(), null);
        if (r.code != 200) {
            return StubServer.Reply.json(r.code, r.body);
        }
        String ssid = r.json().get("ssid").getAsString();
        r = send("GET", "/api/v3/login/users?ssid=" + ssid, null, null);
        JsonArray users = r.json().getAsJsonArray("users");
        if (r.code != 200 || users == null || users.size() == 0) {
            return StubServer.Reply.json(400, "{\"result\":\"NeedRegister\",\"msg\":\"no account for this phone\"}");
        }
        JsonObject login = new JsonObject();
        login.addProperty("ssid", ssid);
        JsonArray ids = new JsonArray();
        ids.add(users.get(0).getAsJsonObject().get("userid").getAsLong());
        login.add("user_ids", ids);
        r = send("POST", "/passport/secure/api/login", login.toString(), null);
        if (r.code != 200) {
            return StubServer.Reply.json(r.code, r.body);
        }
        StringBuilder cookies = new StringBuilder();
        for (String setCookie : r.setCookies) {
            cookies.append(cookies.length() == 0 ? "" : "; ").append(setCookie.split(";", 2)[0]);
        }
        JsonObject grant = new JsonObject();
        grant.addProperty("code_challenge", challenge);
        grant.addProperty("code_challenge_method", "S256");
        r = send("POST", "/passport/secure/api/grant_authorize_code", grant.toString(), cookies.toString());
        if (r.code != 200) {
            return StubServer.Reply.json(r.code, r.body);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("result", "ok");
        reply.addProperty("authCode", r.json().getAsJsonObject("data").get("authorization_code").getAsString());
        return StubServer.Reply.json(reply.toString());
    }

    /** For the signed-in account: a challenge its new passkey must sign. */
    private static StubServer.Reply passkeyOptions(StubServer.Call call) {
        AccountService.Session session = AccountService.session(AccountService.cookies(call));
        if (session == null) {
            return AccountService.error(401, "InvalidSession", "not logged in");
        }
        String sid = newChallenge(session.current, "passkey.register");
        JsonObject account = new JsonObject();
        account.addProperty("account_id", session.current);
        JsonObject param = new JsonObject();
        param.addProperty("alg", -7);
        param.addProperty("type", "public-key");
        JsonArray params = new JsonArray();
        params.add(param);
        JsonObject data = new JsonObject();
        data.add("account", account);
        data.addProperty("challenge", passkeyChallenges.get(sid).challenge);
        data.add("passkey_params", params);
        data.addProperty("passkey_reg_sid", sid);
        data.addProperty("rp_id", AccountService.DOMAIN);
        data.addProperty("timeout", AccountService.SSID_TTL);
        return AccountService.common(data);
    }

    /**
     * {client_data_json, signature, passkey_reg_sid}: the client data names the challenge and the
     * new public key (an EC JWK) and is signed with that key; the key is kept for the account.
     */
    private static StubServer.Reply passkeyRegister(StubServer.Call call) {
        AccountService.Session session = AccountService.session(AccountService.cookies(call));
        if (session == null) {
            return AccountService.error(401, "InvalidSession", "not logged in");
        }
        JsonObject body = AccountService.json(call);
        Challenge challenge = answered(AccountService.str(body, "passkey_reg_sid"), "passkey.register", session.current);
        JsonObject client = clientData(body, challenge);
        if (client == null) {
            return AccountService.error(400, "InvalidChallenge", "challenge unknown, used or not answered");
        }
        PublicKey key = jwk(AccountService.str(client, "public_key"));
        if (key == null || !verify("SHA256withECDSA", key, decode(AccountService.str(body, "client_data_json")),
                AccountService.str(body, "signature"))) {
            return AccountService.error(403, "InvalidSignature", "client data not signed by the passkey");
        }
        String id = AccountService.token();
        passkeys.put(id, new Passkey(session.current, key));
        JsonObject data = new JsonObject();
        data.addProperty("passkey_id", id);
        return AccountService.common(data);
    }

    /** {account_id}: a challenge for a passkey login of the account. */
    private static StubServer.Reply passkeyChallenge(StubServer.Call call) {
        JsonObject body = AccountService.json(call);
        long account = body.has("account_id") ? body.get("account_id").getAsLong() : 0;
        if (!AccountService.accounts.containsKey(account)) {
            return AccountService.error(400, "UserNotExist", "no such account");
        }
        String sid = newChallenge(account, "passkey.login");
        JsonObject data = new JsonObject();
        data.addProperty("challenge", passkeyChallenges.get(sid).challenge);
        data.addProperty("passkey_login_sid", sid);
        data.addProperty("rp_id", AccountService.DOMAIN);
        data.addProperty("timeout", AccountService.SSID_TTL);
        return AccountService.common(data);
    }

    /**
     * The answer to a login challenge: the client data signed with the account's passkey, and the
     * challenge sid signed with the device key (public_key) the new session is bound to.
     */
    private static StubServer.Reply passkeyLogin(StubServer.Call call) {
        JsonObject body = AccountService.json(call);
        long account = body.has("account_id") ? body.get("account_id").getAsLong() : 0;
        String sid = AccountService.str(body, "passkey_login_sid");
        JsonObject client = clientData(body, answered(sid, "passkey.login", account));
        if (client == null) {
            return AccountService.error(400, "InvalidChallenge", "challenge unknown, used or not answered");
        }
        Passkey passkey = passkeys.get(AccountService.str(body, "passkey_id"));
        if (passkey == null || passkey.account != account) {
            return AccountService.error(400, "PasskeyNotExists", "no such passkey for the account");
        }
        if (!verify("SHA256withECDSA", passkey.key, decode(AccountService.str(body, "client_data_json")),
                AccountService.str(body, "signature"))) {
            return AccountService.error(403, "InvalidSignature", "client data not signed by the passkey");
        }
        PublicKey device = jwk(AccountService.str(body, "public_key"));
        if (device == null || !verify("SHA256withECDSAinP1363Format", device, sid.getBytes(StandardCharsets.UTF_8),
                AccountService.str(body, "sid_sign"))) {
            return AccountService.error(403, "InvalidSidSign", "sid not signed by the device key");
        }
        return AccountService.logIn(null, List.of(account), AccountService.str(body, "public_key"));
    }

    /** Gives out a challenge of this kind for the account; returns the sid it is kept under. */
    private static String newChallenge(long account, String type) {
        String sid = AccountService.token();
        passkeyChallenges.put(sid, new Challenge(account, AccountService.token(), type));
        return sid;
    }

    /** The live challenge under sid, given for this kind of answer and account; used up by the call. */
    private static Challenge answered(String sid, String type, long account) {
        Challenge challenge = passkeyChallenges.remove(sid);
        return challenge == null || AccountService.now() > challenge.expires || !challenge.type.equals(type)
                || challenge.account != account ? null : challenge;
    }

    /** The client data of the answer, if it answers this challenge. */
    private static JsonObject clientData(JsonObject body, Challenge challenge) {
        if (challenge == null) {
            return null;
        }
        try {
            JsonObject client = JsonParser.parseString(new String(decode(AccountService.str(body, "client_data_json")),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            return challenge.type.equals(AccountService.str(client, "type"))
                    && challenge.challenge.equals(AccountService.str(client, "challenge")) ? client : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** An EC P-256 public key from its JWK, base64url-encoded as the client sends it. */
    private static PublicKey jwk(String encoded) {
        try {
            JsonObject jwk = JsonParser.parseString(new String(decode(encoded), StandardCharsets.UTF_8)).getAsJsonObject();
            if (!"EC".equals(AccountService.str(jwk, "kty")) || !"P-256".equals(AccountService.str(jwk, "crv"))) {
                return null;
            }
            AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
            parameters.init(new ECGenParameterSpec("secp256r1"));
            ECPoint point = new ECPoint(new BigInteger(1, decode(AccountService.str(jwk, "x"))),
                    new BigInteger(1, decode(AccountService.str(jwk, "y"))));
            return KeyFactory.getInstance("EC").generatePublic(
                    new ECPublicKeySpec(point, parameters.getParameterSpec(ECParameterSpec.class)));
        } catch (GeneralSecurityException | RuntimeException e) {
            return null;
        }
    }

    private static boolean verify(String algorithm, PublicKey key, byte[] data, String signature) {
        try {
            Signature verifier = Signature.getInstance(algorithm);
            verifier.initVerify(key);
            verifier.update(data);
            return verifier.verify(decode(signature));
        } catch (GeneralSecurityException | RuntimeException e) {
            return false;
        }
    }

    private static byte[] decode(String base64) {
        return Base64.getUrlDecoder().decode(base64.trim().replace('+', '-').replace('/', '_').replace("=", ""));
    }

    private static final class Response {
        int code;
        String body;
        List<String> setCookies;

        JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }
    }

    /** One request signed the way the SDK signs it, with the app key the server was given. */
    private static Response send(String method, String target, String body, String cookie) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + target).openConnection();
        c.setRequestMethod(method);
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        String contentType = body == null ? "" : "application/json";
        String date = AccountService.httpDateFormat().format(new Date());
        String md5 = AccountService.hex(AccountService.digest("MD5", bytes.length > 0 ? bytes : target.getBytes(StandardCharsets.UTF_8)));
        String accessId = System.getProperty("yunkit.access_id", "");
        String secret = System.getProperty("yunkit.secret_key", "");
        c.setRequestProperty("Date", date);
        c.setRequestProperty("Content-MD5", md5);
        if (!contentType.isEmpty()) {
            c.setRequestProperty("Content-Type", contentType);
        }
        c.setRequestProperty("Authorization", "WPS-2:" + accessId + ":"
                + AccountService.hex(AccountService.digest("SHA-1", (secret + md5 + contentType + date).getBytes(StandardCharsets.UTF_8))));
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        if (bytes.length > 0) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(bytes);
            }
        }
        Response r = new Response();
        r.code = c.getResponseCode();
        try (InputStream in = r.code >= 400 ? c.getErrorStream() : c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) {
                in.transferTo(out);
            }
            r.body = out.toString(StandardCharsets.UTF_8);
        }
        r.setCookies = new ArrayList<>();
        c.getHeaderFields().forEach((name, values) -> {
            if ("Set-Cookie".equalsIgnoreCase(name)) {
                r.setCookies.addAll(values);
            }
        });
        return r;
    }
}
