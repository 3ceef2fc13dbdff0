package stubserver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The APM report server: hands out upload tokens, takes report and attachment uploads (a zip of
 * AES/CBC encrypted files), decrypts and unzips them and keeps the files. The AES key and IV are
 * the ones the app is given, the system properties "apm.aes.key" and "apm.aes.iv", unless set
 * with keys().
 */
public final class ApmService {
    public static final String TOKEN = "/api/v1/token";
    public static final String UPLOAD = "/api/v1/report/upload";
    public static final String ATTACHMENT = "/api/v1/report/attachment";

    /**
     * One accepted upload: its route, the "type" and "attachment_id" fields and the decrypted
     * files by entry name.
     */
    public static final class Upload {
        public final String route;
        public final String type;
        public final String attachmentId;
        public final Map<String, byte[]> files;

        Upload(String route, String type, String attachmentId, Map<String, byte[]> files) {
            this.route = route;
            this.type = type;
            this.attachmentId = attachmentId;
            this.files = files;
        }

        public String text(String name) {
            byte[] data = files.get(name);
            return data == null ? null : new String(data, StandardCharsets.UTF_8);
        }
    }

    private static final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private static volatile String key = System.getProperty("apm.aes.key", "");
    private static volatile String iv = System.getProperty("apm.aes.iv", "");
    private static final List<Upload> uploads = Collections.synchronizedList(new ArrayList<>());
    private static final AtomicInteger refused = new AtomicInteger();

    private ApmService() {
    }

    public static void install(StubServer server) {
        server.route(TOKEN, ApmService::token)
                .route(UPLOAD, call -> upload(UPLOAD, call))
                .route(ATTACHMENT, call -> upload(ATTACHMENT, call));
    }

    public static List<Upload> uploads() {
        synchronized (uploads) {
            return new ArrayList<>(uploads);
        }
    }

    /**
     * How many uploads with a valid token were refused for their content.
     */
    public static int refused() {
        return refused.get();
    }

    /**
     * The AES key and IV the reports are decrypted with.
     */
    public static void keys(String aesKey, String aesIv) {
        key = aesKey;
        iv = aesIv;
    }

    /**
     * Forgets the uploads and the tokens handed out so far.
     */
    public static void reset() {
        uploads.clear();
        tokens.clear();
        refused.set(0);
    }

    private static StubServer.Reply token(StubServer.Call call) {
        String appId = call.query.get("appid");
        if (appId == null || appId.isEmpty() || call.header("Client-Type") == null) {
            return StubServer.Reply.json(400, "{\"code\":400,\"msg\":\"appid and Client-Type required\"}");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        // Failed uploads may be sent again once, one second apart.
        return StubServer.Reply.json("{\"code\":0,\"msg\":\"ok\",\"data\":{\"token\":\"" + token + "\",\"token_expire_at\":"
                + (System.currentTimeMillis() / 1000 + 3600)
                + ",\"strategy\":{\"retransmit\":{\"sendGap\":\"1000\",\"totalSize\":\"1\",\"disable\":\"false\"}}}}");
    }

    private static StubServer.Reply upload(String route, StubServer.Call call) throws IOException {
        if (!"POST".equals(call.method)) {
            return StubServer.Reply.json(405, "{\"code\":405,\"msg\":\"POST only\"}");
        }
        String token = call.header("Token");
        if (token == null || !tokens.contains(token)) {
            return StubServer.Reply.json(401, "{\"code\":10140,\"msg\":\"token invalid\"}");
        }
        Map<String, byte[]> parts = multipart(call);
        byte[] zip = parts.get("file");
        if (zip == null) {
            return StubServer.Reply.json(400, "{\"code\":400,\"msg\":\"file required\"}");
        }
        Map<String, byte[]> files = new LinkedHashMap<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                String name = entry.getName();
                byte[] plain = decrypt(in.readAllBytes());
                files.put(name.endsWith(".aes") ? name.substring(0, name.length() - 4) : name, plain);
            }
        } catch (Exception e) {
            refused.incrementAndGet();
            return StubServer.Reply.json(400, "{\"code\":400,\"msg\":\"bad report: " + e.getClass().getSimpleName() + "\"}");
        }
        if (files.isEmpty()) {
            refused.incrementAndGet();
            return StubServer.Reply.json(400, "{\"code\":400,\"msg\":\"empty report\"}");
        }
        uploads.add(new Upload(route, text(parts.get("type")), text(parts.get("attachment_id")), files));
        return StubServer.Reply.json("{\"code\":0,\"msg\":\"ok\"}");
    }

    private static byte[] decrypt(byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher.doFinal(data);
    }

    private static String text(byte[] data) {
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    /**
     * The parts of a multipart/form-data body by field name.
     */
    static Map<String, byte[]> multipart(StubServer.Call call) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String type = call.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String boundary = type.substring(at + 9).replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = call.body;
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headerStart);
            if (next < 0 || headerStart > body.length) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            if (headerEnd > 0 && headerEnd < next) {
                String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
                int nameAt = headers.indexOf("name=\"");
                if (nameAt >= 0) {
                    String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                    ByteArrayOutputStream content = new ByteArrayOutputStream();
                    // The part ends with CRLF before the next delimiter.
                    content.write(body, headerEnd + 4, next - 2 - (headerEnd + 4));
                    parts.put(name, content.toByteArray());
                }
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
