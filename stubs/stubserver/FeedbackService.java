package stubserver;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the server the feedback page uploads its attachments to (the page names the upload URL): takes
 * multipart form posts and keeps each one's parts by field name.
 */
public final class FeedbackService {
    public static final String UPLOAD = "/feedback/upload";

    /** The accepted uploads, oldest first: each one's parts by field name. */
    public static final List<Map<String, byte[]>> uploads = new CopyOnWriteArrayList<>();

    private FeedbackService() {
    }

    public static void install(StubServer server) {
        server.route(UPLOAD, call -> {
            Map<String, byte[]> parts = ApmService.multipart(call);
            if (parts.isEmpty()) {
                return StubServer.Reply.json(400, "{\"code\":400,\"msg\":\"multipart form required\"}");
            }
            uploads.add(parts);
            return StubServer.Reply.json("{\"code\":0,\"msg\":\"ok\"}");
        });
    }
}
