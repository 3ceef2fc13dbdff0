package stubserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The notes API's cloud space: notes stored here use up the space's quota and are listed to the
 * offline engine's pull for a signed-in user, and the access check tells the app whether it may
 * open notes, refusing it with a redirect to the upgrade page once the space is full (used reaches
 * the quota).
 */
public final class NotesService {
    public static final String ACCESS_CHECK = "/notes/v2/api/access/check";
    public static final String NOTES = "/notes/v2/api/notes";
    public static final String UPGRADE = "/notes/space/upgrade";

    private static final long DEFAULT_QUOTA = 100L * 1024 * 1024;

    private static final List<byte[]> notes = new CopyOnWriteArrayList<>();
    private static volatile long quota = DEFAULT_QUOTA;

    private NotesService() {
    }

    public static void install(StubServer server) {
        server.route(ACCESS_CHECK, NotesService::accessCheck).route(NOTES, NotesService::store);
    }

    public static void setQuota(long bytes) {
        quota = bytes;
    }

    public static long used() {
        long used = 0;
        for (byte[] note : notes) {
            used += note.length;
        }
        return used;
    }

    public static void reset() {
        notes.clear();
        quota = DEFAULT_QUOTA;
    }

    private static StubServer.Reply accessCheck(StubServer.Call call) {
        if (!"GET".equals(call.method) || call.header("X-Client-Type") == null) {
            return StubServer.Reply.json(400, "{\"code\":40001,\"msg\":\"bad request\"}");
        }
        if (used() < quota) {
            return StubServer.Reply.json("{\"code\":10000,\"data\":{\"is_allowed\":true}}");
        }
        return StubServer.Reply.json("{\"code\":10000,\"data\":{\"is_allowed\":false,\"reason\":\"cloud_space_full\","
                + "\"redirect_url\":\"" + StubServer.get().url() + UPGRADE + "\"}}");
    }

    /**
     * GET lists the notes (their ids) to a caller with a session cookie; POST stores the body as
     * one note, unless it does not fit in what is left of the quota.
     */
    private static synchronized StubServer.Reply store(StubServer.Call call) {
        if ("GET".equals(call.method)) {
            String cookie = call.header("Cookie");
            if (cookie == null || !cookie.contains("kso_sid=")) {
                return StubServer.Reply.json(401, "{\"code\":40100,\"msg\":\"not signed in\"}");
            }
            StringBuilder list = new StringBuilder();
            for (int i = 1; i <= notes.size(); i++) {
                list.append(i > 1 ? "," : "").append("{\"id\":\"").append(i).append("\"}");
            }
            return StubServer.Reply.json("{\"code\":10000,\"data\":{\"notes\":[" + list + "]}}");
        }
        if (!"POST".equals(call.method)) {
            return StubServer.Reply.json(405, "{\"code\":40500,\"msg\":\"method not allowed\"}");
        }
        if (used() + call.body.length > quota) {
            return StubServer.Reply.json(403, "{\"code\":40301,\"msg\":\"cloud_space_full\"}");
        }
        notes.add(call.body);
        return StubServer.Reply.json("{\"code\":10000,\"data\":{\"id\":" + notes.size() + "}}");
    }
}
