package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The remote config ("comb") server and its CDN. Each project keeps every published version of its
 * config, the body {"content":[module groups]}. A client asks for the latest version, then for the
 * module ids, then downloads the whole config or, from a version it already has, a bsdiff patch made
 * here.
 */
public final class ConfigService {
    public static final String PROJECT = "/api/v3/project/";
    public static final String CDN = "/cdn/";

    private static final Map<Integer, TreeMap<Integer, String>> projects = new ConcurrentHashMap<>();
    private static final Map<String, Integer> downloads = new ConcurrentHashMap<>();

    private ConfigService() {
    }

    public static void install(StubServer server) {
        server.route(PROJECT, ConfigService::project).route(CDN, ConfigService::cdn);
    }

    /**
     * Publishes moduleGroups (a JSON array of module groups) as the next version of the project and
     * returns that version, 1 for the first.
     */
    public static synchronized int publish(int projectId, String moduleGroups) {
        JsonObject body = new JsonObject();
        body.add("content", JsonParser.parseString(moduleGroups));
        TreeMap<Integer, String> versions = projects.computeIfAbsent(projectId, id -> new TreeMap<>());
        int version = versions.isEmpty() ? 1 : versions.lastKey() + 1;
        versions.put(version, body.toString());
        return version;
    }

    /**
     * How often the CDN served kind ("full" or "diff") for the project.
     */
    public static int downloads(int projectId, String kind) {
        return downloads.getOrDefault(projectId + "/" + kind, 0);
    }

    public static void reset() {
        projects.clear();
        downloads.clear();
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static StubServer.Reply project(StubServer.Call call) {
        // /api/v3/project/<id>/ver or /api/v3/project/<id>/ids
        String[] path = call.path.substring(PROJECT.length()).split("/");
        TreeMap<Integer, String> versions = path.length == 2 ? versions(path[0]) : null;
        if (versions == null || versions.isEmpty()) {
            return StubServer.Reply.json(404, "{\"code\":404,\"msg\":\"no such project\"}");
        }
        int latest = versions.lastKey();
        if (path[1].equals("ver") && "GET".equals(call.method)) {
            int have = number(call.query.get("ver"));
            if (have == latest) {
                return StubServer.Reply.json("{\"code\":1110,\"msg\":\"no new version\"}");
            }
            String host = "http://" + call.header("Host") + CDN + path[0] + "/";
            boolean diff = "true".equals(call.query.get("diff_on")) && versions.containsKey(have);
            JsonObject data = new JsonObject();
            data.addProperty("ver", latest);
            data.addProperty("ret_type", diff ? 3 : 2);
            data.addProperty("md5", md5(versions.get(latest)));
            data.addProperty("url", host + latest);
            if (diff) {
                data.addProperty("diff_url", host + "diff/" + have + "/" + latest);
                data.addProperty("diff_ver", 1);
            }
            return StubServer.Reply.json(envelope(data));
        }
        if (path[1].equals("ids") && "POST".equals(call.method)) {
            try {
                JsonParser.parseString(call.text().isEmpty() ? "{}" : call.text()).getAsJsonObject();
            } catch (RuntimeException e) {
                return StubServer.Reply.json(400, "{\"code\":400,\"msg\":\"body must be a JSON object\"}");
            }
            JsonArray ids = new JsonArray();
            collectIds(JsonParser.parseString(versions.get(latest)).getAsJsonObject().get("content"), ids);
            JsonObject data = new JsonObject();
            data.addProperty("ver", latest);
            data.add("ids", ids);
            return StubServer.Reply.json(envelope(data));
        }
        return StubServer.Reply.json(405, "{\"code\":405,\"msg\":\"method not allowed\"}");
    }

    private static StubServer.Reply cdn(StubServer.Call call) {
        // /cdn/<id>/<ver> or /cdn/<id>/diff/<from>/<to>
        String[] path = call.path.substring(CDN.length()).split("/");
        TreeMap<Integer, String> versions = versions(path[0]);
        if (versions == null) {
            return new StubServer.Reply(404, "text/plain", new byte[0]);
        }
        if (path.length == 2 && versions.containsKey(number(path[1]))) {
            downloads.merge(path[0] + "/full", 1, Integer::sum);
            return new StubServer.Reply(200, "application/json", versions.get(number(path[1])).getBytes(StandardCharsets.UTF_8));
        }
        if (path.length == 4 && path[1].equals("diff") && versions.containsKey(number(path[2])) && versions.containsKey(number(path[3]))) {
            downloads.merge(path[0] + "/diff", 1, Integer::sum);
            byte[] patch = BsDiff.diff(versions.get(number(path[2])).getBytes(StandardCharsets.UTF_8),
                    versions.get(number(path[3])).getBytes(StandardCharsets.UTF_8));
            return new StubServer.Reply(200, "application/octet-stream", patch);
        }
        return new StubServer.Reply(404, "text/plain", new byte[0]);
    }

    private static TreeMap<Integer, String> versions(String projectId) {
        int id = number(projectId);
        return id < 0 ? null : projects.get(id);
    }

    private static int number(String text) {
        try {
            return text == null ? -1 : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String envelope(JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        body.addProperty("msg", "ok");
        body.add("data", data);
        return body.toString();
    }

    /**
     * The ids of all modules in the groups and their sub groups.
     */
    private static void collectIds(JsonElement groups, JsonArray ids) {
        if (groups == null || !groups.isJsonArray()) {
            return;
        }
        for (JsonElement group : groups.getAsJsonArray()) {
            JsonObject object = group.getAsJsonObject();
            if (object.has("modules")) {
                for (JsonElement module : object.getAsJsonArray("modules")) {
                    ids.add(module.getAsJsonObject().get("id"));
                }
            }
            collectIds(object.get("sub"), ids);
        }
    }
}
