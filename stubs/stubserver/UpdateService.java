package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's release server: each published release (version, the oldest version still supported,
 * its notes and its APK). The version check answers with the latest release, the download serves
 * its APK, and the history lists the releases newest first, one page at a time.
 */
public final class UpdateService {
    public static final String CHECK = "/ai-note/api/versions/check";
    public static final String DOWNLOAD = "/ai-note/download/";
    public static final String HISTORY = "/app/internal/api/versions/history";
    private static final String CLIENT_TYPE = "android_64";

    private static final class Release {
        final String version;
        final String minVersion;
        final String releaseDesc;
        final String updateTime;
        final byte[] apk;

        Release(String version, String minVersion, String releaseDesc, String updateTime, byte[] apk) {
            this.version = version;
            this.minVersion = minVersion;
            this.releaseDesc = releaseDesc;
            this.updateTime = updateTime;
            this.apk = apk;
        }
    }

    private static final List<Release> releases = new CopyOnWriteArrayList<>();

    private UpdateService() {
    }

    public static void install(StubServer server) {
        server.route(CHECK, UpdateService::check).route(DOWNLOAD, UpdateService::download).route(HISTORY, UpdateService::history);
    }

    /** Publishes a release as the latest one; minVersion is the oldest version it still lets run. */
    public static void publish(String version, String minVersion, String releaseDesc, String updateTime, byte[] apk) {
        releases.add(new Release(version, minVersion, releaseDesc, updateTime, apk));
    }

    public static void reset() {
        releases.clear();
    }

    private static String downloadUrl(String version) {
        return StubServer.get().url() + DOWNLOAD + "ainote_" + version + ".apk";
    }

    private static JsonObject describe(Release release) {
        JsonObject data = new JsonObject();
        data.addProperty("version", release.version);
        data.addProperty("min_version", release.minVersion);
        data.addProperty("release_desc", release.releaseDesc);
        data.addProperty("doc_url", downloadUrl(release.version));
        data.addProperty("update_time", release.updateTime);
        return data;
    }

    private static StubServer.Reply refuse(int status, int code, String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        return StubServer.Reply.json(status, body.toString());
    }

    private static StubServer.Reply check(StubServer.Call call) {
        if (!CLIENT_TYPE.equals(call.query.get("client_type")) || call.query.get("current_version") == null) {
            return refuse(400, 40001, "bad client_type or current_version");
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", 10000);
        body.addProperty("msg", "ok");
        if (!releases.isEmpty()) {
            JsonObject data = describe(releases.get(releases.size() - 1));
            data.add("latest_version", data.remove("version"));
            body.add("data", data);
        }
        return StubServer.Reply.json(body.toString());
    }

    private static StubServer.Reply download(StubServer.Call call) {
        for (Release release : releases) {
            if (call.path.equals(DOWNLOAD + "ainote_" + release.version + ".apk")) {
                return new StubServer.Reply(200, "application/vnd.android.package-archive", release.apk);
            }
        }
        return refuse(404, 40400, "no such file");
    }

    private static StubServer.Reply history(StubServer.Call call) {
        if (call.header("X-Internal-Token") == null) {
            return refuse(401, 40100, "missing token");
        }
        if (!CLIENT_TYPE.equals(call.query.get("client_type"))) {
            return refuse(400, 40001, "bad client_type");
        }
        int page = Integer.parseInt(call.query.getOrDefault("page", "1"));
        int pageSize = Integer.parseInt(call.query.getOrDefault("page_size", "20"));
        JsonArray list = new JsonArray();
        for (int i = releases.size() - 1 - (page - 1) * pageSize; i >= 0 && list.size() < pageSize; i--) {
            list.add(describe(releases.get(i)));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", releases.size());
        data.add("list", list);
        data.addProperty("page_size", pageSize);
        JsonObject body = new JsonObject();
        body.addProperty("code", 10000);
        body.add("data", data);
        return StubServer.Reply.json(body.toString());
    }
}
