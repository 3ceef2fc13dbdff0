package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The start-up telemetry server: takes node reports signed with HMAC-SHA256 over
 * "appId\ntimestamp\nnonce\nbody" under the app's secret, refuses unknown apps, bad signatures and
 * reused nonces, and keeps the accepted reports. Replies carry "code": 10000 when accepted.
 */
public final class TelemetryService {
    public static final String REPORT = "/startup/report";

    private static final Map<String, String> secrets = new ConcurrentHashMap<>();
    private static final Set<String> nonces = ConcurrentHashMap.newKeySet();
    private static final List<String> reports = Collections.synchronizedList(new ArrayList<>());

    private TelemetryService() {
    }

    /** Lets appId report, signing with secret. */
    public static void register(String appId, String secret) {
        secrets.put(appId, secret);
    }

    /** The accepted report bodies, in arrival order. */
    public static List<String> reports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }

    public static void install(StubServer s) {
        s.route(REPORT, call -> {
            String appId = call.header("X-App-Id");
            String secret = appId == null ? null : secrets.get(appId);
            if (!"POST".equals(call.method) || secret == null) {
                return StubServer.Reply.json(403, "{\"code\":40300001}");
            }
            String signed = appId + "\n" + call.header("X-Timestamp") + "\n" + call.header("X-Nonce") + "\n" + call.text();
            if (!sign(secret, signed).equals(call.header("X-Signature"))) {
                return StubServer.Reply.json(401, "{\"code\":40100001}");
            }
            if (!nonces.add(appId + ":" + call.header("X-Nonce"))) {
                return StubServer.Reply.json(409, "{\"code\":40900001}");
            }
            reports.add(call.text());
            return StubServer.Reply.json("{\"code\":10000}");
        });
    }

    private static String sign(String secret, String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return AccountService.hex(mac.doFinal(message.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
