package cn.norvavio.longofflinejni.jni;

import android.app.ActivityThread;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Comparator;
import java.util.stream.Stream;

import cn.norvavio.longofflinejni.database.DatabaseManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the JNI library longofflinejni (liblongofflinejni.so), whose natives
 * cn.norvavio.longofflinejni.offlineCore.OfflineNative declares. A Java class cannot supply another
 * class's natives, so the callers import this class instead: same name, same static members (the
 * ones the app calls), each doing the engine's plainest job. It installs a package (a 7z archive,
 * see SevenZipArchive) into the app's files, serves the package's HTML and static files, keeps the
 * local documents and their data in the app's offline database through DatabaseManager (the calls
 * the engine makes as db_query, db_execute and db_transaction), answers the IPC calls the app makes and keeps the cookie and language
 * it is given. Started for a signed-in user (a user id and a session cookie), it pulls that user's
 * note list from the notes server it is given, as work of its own on a thread of its own that follows
 * its start; the first question for a ready note after the start answers from the notes the device held.
 *
 * Package layout, the one OfflineFiles reads: {@code <filesDir>/<encoded "static">/hybrid-<type>/}
 * holding config.json, preload-file.json and dist_langs/<lang>/index-<type>.html. A failed read
 * answers with the error texts OfflineResourceResponsePolicyKt recognises.
 */
public final class OfflineNative {
    public static final int INIT_RESULT = 0;

    private static final String DEFAULT_TYPE = "n";
    private static final String DEFAULT_LANG = "zh-CN";
    private static final String HOME_FILE_ID = "local-home";

    private static volatile boolean initialized;
    private static volatile Object listener;
    private static volatile String serverUrl = "";
    private static volatile String cookie = "";
    private static volatile String lang = DEFAULT_LANG;
    private static volatile String networkType = "";
    private static volatile boolean autoUpdateDisabled;
    private static volatile DatabaseManager database;
    /** Whether the device held a ready note when a pull started; taken by the next ready-note question. */
    private static final java.util.concurrent.atomic.AtomicReference<Boolean> heldAtStart = new java.util.concurrent.atomic.AtomicReference<>();

    private OfflineNative() {
    }

    /**
     * The parameters are named for what LongOfflineWrapper passes; the declaration in
     * offlineCore.OfflineNative names the same slots tempDir, cacheDir, language and so on.
     */
    public static boolean initializeGlobalInstance(String serverUrl, String cloudDocToken, String cookie,
                                                   String hId, String dutyId, String userName, String userAgent,
                                                   String outAppType, String lang, String version,
                                                   String networkType, Object listener) {
        OfflineNative.serverUrl = serverUrl == null ? "" : serverUrl;
        OfflineNative.cookie = cookie == null ? "" : cookie;
        if (lang != null && !lang.isEmpty()) {
            OfflineNative.lang = lang;
        }
        OfflineNative.networkType = networkType == null ? "" : networkType;
        OfflineNative.listener = listener;
        openDatabase();
        initialized = true;
        boolean pull = hId != null && !hId.isEmpty() && !OfflineNative.cookie.isEmpty();
        heldAtStart.set(pull ? hasReadyNote() : null);
        if (pull) {
            new Thread(() -> pullNotes(hId), "offline-note-pull").start();
        }
        return true;
    }

    /**
     * The engine's note-list pull for the signed-in user: GET <server>/notes/v2/api/notes
     * with the session cookie; each listed note is recorded for the user (its page /l/<id>). A
     * failed pull leaves the list as it is.
     */
    private static void pullNotes(String userId) {
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(trimSlash(serverUrl) + "/notes/v2/api/notes").openConnection();
            connection.setRequestProperty("Cookie", cookie);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            if (connection.getResponseCode() != 200) {
                return;
            }
            String body;
            try (java.io.InputStream in = connection.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            JSONArray notes = new JSONObject(body).getJSONObject("data").getJSONArray("notes");
            for (int i = 0; i < notes.length(); i++) {
                String id = notes.getJSONObject(i).getString("id");
                document(id, id, trimSlash(serverUrl) + "/l/" + id, userId);
            }
        } catch (IOException | JSONException e) {
            android.util.Log.w("OfflineNative", "note list pull failed: " + e);
        }
    }

    public static boolean isGlobalInstanceInitialized() {
        return initialized;
    }

    public static void destroyGlobalInstance() {
        initialized = false;
        listener = null;
        DatabaseManager db = database;
        database = null;
        if (db != null) {
            db.closeDatabase();
        }
    }

    public static void onNetworkChanged(String networkType) {
        OfflineNative.networkType = networkType;
    }

    public static boolean updateCookie(String cookie) {
        OfflineNative.cookie = cookie == null ? "" : cookie;
        return true;
    }

    public static boolean updateLang(String lang) {
        if (lang == null || lang.isEmpty()) {
            return false;
        }
        OfflineNative.lang = lang;
        return true;
    }

    public static boolean isAutoUpdateDisabled() {
        return autoUpdateDisabled;
    }

    public static void setAutoUpdateDisabled(boolean disabled) {
        autoUpdateDisabled = disabled;
    }

    // ==================== documents ====================

    /** Records a local document; the arguments come in FileManager's order. */
    public static String createOfflineDoc(String url, String fileId, String userId) {
        try {
            JSONObject doc = document(fileId, linkIdOf(url), url, userId);
            return new JSONObject().put("code", 0).put("message", "success").put("result", doc).toString();
        } catch (JSONException e) {
            return error(e.toString());
        }
    }

    public static String getDocumentByFileId(String fileId) {
        try {
            JSONObject doc = documentOf(fileId);
            return doc == null ? "" : doc.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    public static String getDocumentByLinkId(String linkId) {
        try {
            JSONArray rows = query("SELECT doc FROM documents WHERE link_id = ? LIMIT 1", linkId);
            return rows.length() == 0 ? "" : rows.getJSONObject(0).getString("doc");
        } catch (JSONException e) {
            return "";
        }
    }

    /** The local documents of one user, or of every user for an empty id. */
    public static String getLocalFiles(String userId) {
        JSONArray list = new JSONArray();
        try {
            JSONArray rows = userId == null || userId.isEmpty()
                    ? query("SELECT doc FROM documents ORDER BY rowid")
                    : query("SELECT doc FROM documents WHERE user_id = ? ORDER BY rowid", userId);
            for (int i = 0; i < rows.length(); i++) {
                list.put(new JSONObject(rows.getJSONObject(i).getString("doc")));
            }
        } catch (JSONException e) {
            return error(e.toString());
        }
        return list.toString();
    }

    /**
     * Launch info of the home note: {"code":0,"data":{"id","link_id","url"}}, the url being the
     * note page /l/<link_id> on the host asked with (the server url for a bare id), with the
     * query it was asked with.
     */
    public static String getNoteLaunchInfo(String noteId) {
        if (!initialized) {
            return error("not initialized");
        }
        if (!isResourceAvailable(DEFAULT_TYPE)) {
            return error("offline package " + DEFAULT_TYPE + " is not installed");
        }
        try {
            Uri asked = Uri.parse(noteId);
            boolean isUrl = asked.getHost() != null;
            String base = isUrl ? asked.getScheme() + "://" + asked.getEncodedAuthority() : trimSlash(serverUrl);
            String query = isUrl ? asked.getEncodedQuery() : null;
            String linkId = "home";
            String url = base + "/l/" + linkId + (query == null || query.isEmpty() ? "" : "?" + query);
            JSONObject doc = documentOf(HOME_FILE_ID);
            if (doc == null) {
                doc = document(HOME_FILE_ID, linkId, url, "");
            }
            JSONObject data = new JSONObject()
                    .put("id", doc.getString("file_id"))
                    .put("link_id", doc.getString("link_id"))
                    .put("url", url);
            return new JSONObject().put("code", 0).put("data", data).toString();
        } catch (JSONException e) {
            return error(e.toString());
        }
    }

    // ==================== packages ====================

    /** Unpacks the 7z package at the path into the package directory of the given type. */
    public static String installLocalOfflinePkg(String offlineFilePath, String offlineFileName) {
        try {
            File dir = packageDir(offlineFileName);
            deleteRecursively(dir);
            SevenZipArchive.extract(new File(offlineFilePath), dir);
            return new JSONObject().put("code", 0).put("message", "success").toString();
        } catch (Exception e) {
            return error("install failed: " + e.getMessage());
        }
    }

    /** The "version" of the package's config.json, or null when the package is not installed. */
    public static String getOfflinePkgVersion(String offlineFile) {
        try {
            File config = new File(packageDir(offlineFile), "config.json");
            if (!config.isFile()) {
                return null;
            }
            String text = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
            return new JSONObject(text).optString("version", "");
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isResourceAvailable(String path) {
        try {
            return new File(packageDir(path), "config.json").isFile();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    // ==================== resources ====================

    public static boolean shouldInterceptHtmlRequest(String path) {
        try {
            return htmlFile(path).isFile();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /** The page of the url's office_type in the current language (zh-CN when that is missing). */
    public static byte[] getHtmlResource(String path) {
        File file;
        try {
            file = htmlFile(path);
        } catch (IllegalStateException e) {
            return ("Failed to get HTML path: " + path).getBytes(StandardCharsets.UTF_8);
        }
        if (!file.isFile()) {
            return ("Failed to get HTML path: " + path).getBytes(StandardCharsets.UTF_8);
        }
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return ("Failed to read file: " + file).getBytes(StandardCharsets.UTF_8);
        }
    }

    /** The file under the package directory that the url's path names after "/hybrid/". */
    public static byte[] getStaticResource(String path) {
        File file = staticFile(path);
        if (file == null) {
            return ("Failed to get static path: " + path).getBytes(StandardCharsets.UTF_8);
        }
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return ("Failed to read static file: " + path).getBytes(StandardCharsets.UTF_8);
        }
    }

    // ==================== IPC and inject ====================

    /**
     * The IPC router: input {url, method, headers, body}, the call named by the url's path after
     * "/ipc/". Answers {"code":0,"message":"success","result":...}, except
     * note_list.has_ready_note, which answers the bare value: whether a note is held locally (the
     * home page's own record is none); the first such question after the start answers it before
     * the note-list pull.
     */
    public static String invoke(String jsonInput) {
        try {
            if (!initialized) {
                return error("not initialized");
            }
            JSONObject request = new JSONObject(jsonInput);
            JSONObject body = request.optJSONObject("body");
            if (body == null) {
                body = new JSONObject();
            }
            String path = Uri.parse(request.optString("url")).getPath();
            int at = path == null ? -1 : path.indexOf("/ipc/");
            String name = at < 0 ? "" : path.substring(at + "/ipc/".length());
            switch (name) {
                case "note_list.has_ready_note": {
                    Boolean held = heldAtStart.getAndSet(null);
                    return String.valueOf(held != null ? held : hasReadyNote());
                }
                case "note_list.get_pull_completed_stats": {
                    int total = query("SELECT COUNT(*) AS total FROM documents").getJSONObject(0).getInt("total");
                    JSONObject stats = new JSONObject().put("total", total).put("completed", total)
                            .put("incomplete", 0).put("completion_rate", 1.0);
                    return success(stats);
                }
                case "webview.get_inject_script":
                    return success(getInjectScript(body.optString("url"), body.optString("file_id")));
                case "info.read": {
                    JSONObject doc = documentOf(body.optString("file_id"));
                    return success(doc == null ? JSONObject.NULL : doc);
                }
                case "doc_data.read": {
                    JSONArray rows = query("SELECT data FROM doc_data WHERE file_id = ?", body.optString("file_id"));
                    return success(rows.length() == 0 ? "" : rows.getJSONObject(0).getString("data"));
                }
                case "doc_data.write":
                    return writeData(body.optString("file_id"), body.opt("data"));
                default:
                    return error("unsupported ipc: " + name);
            }
        } catch (JSONException e) {
            return error(e.toString());
        }
    }

    /** What the page finds as window.__CLIENT_OFFLINE_INJECT__: the client's state as JSON text. */
    public static String getInjectScript(String pageUrl, String webviewId) {
        try {
            return new JSONObject()
                    .put("webview_id", webviewId)
                    .put("page_url", pageUrl)
                    .put("lang", lang)
                    .put("network_type", networkType)
                    .put("platform", "android")
                    .toString();
        } catch (JSONException e) {
            return null;
        }
    }

    // ==================== helpers ====================

    private static JSONObject document(String fileId, String linkId, String url, String userId) throws JSONException {
        JSONObject doc = new JSONObject()
                .put("file_id", fileId)
                .put("local_file_id", fileId)
                .put("link_id", linkId == null ? "" : linkId)
                .put("file_name", "")
                .put("file_type", DEFAULT_TYPE)
                .put("user_id", userId == null ? "" : userId)
                .put("url", url == null ? "" : url)
                .put("update_time", System.currentTimeMillis())
                .put("status", 0)
                .put("is_local_file", true);
        if (!execute("INSERT OR REPLACE INTO documents (file_id, link_id, user_id, doc) VALUES (?, ?, ?, ?)",
                fileId, doc.getString("link_id"), doc.getString("user_id"), doc.toString())) {
            throw new JSONException("document " + fileId + " was not saved");
        }
        return doc;
    }

    private static JSONObject documentOf(String fileId) throws JSONException {
        JSONArray rows = query("SELECT doc FROM documents WHERE file_id = ?", fileId);
        return rows.length() == 0 ? null : new JSONObject(rows.getJSONObject(0).getString("doc"));
    }

    /** Stores the page's data of a local document and stamps the document, in one transaction. */
    private static String writeData(String fileId, Object data) throws JSONException {
        JSONObject doc = documentOf(fileId);
        if (doc == null || data == null) {
            return error(doc == null ? "no document " + fileId : "no data");
        }
        doc.put("update_time", System.currentTimeMillis());
        JSONArray statements = new JSONArray()
                .put(new JSONObject().put("sql", "UPDATE documents SET doc = ? WHERE file_id = ?")
                        .put("bindArgs", new JSONArray().put(doc.toString()).put(fileId)))
                .put(new JSONObject().put("sql", "INSERT OR REPLACE INTO doc_data (file_id, data) VALUES (?, ?)")
                        .put("bindArgs", new JSONArray().put(fileId).put(data.toString())));
        DatabaseManager db = database;
        JSONObject reply = new JSONObject(db == null ? "{\"error\":\"no database\"}"
                : db.executeTransactionInRust(new JSONObject().put("statements", statements).toString(), "doc_data"));
        if (reply.has("error") || !reply.getJSONObject("data").getBoolean("success")) {
            return error("doc_data.write failed: " + reply.optString("error"));
        }
        return success(doc);
    }

    // ==================== database ====================

    /** Opens the app's offline database (the engine reaches the app's context as the process's application). */
    private static void openDatabase() {
        DatabaseManager old = database;
        if (old != null) {
            old.closeDatabase();
        }
        android.app.Application app = ActivityThread.currentApplication();
        DatabaseManager db = new DatabaseManager();
        if (app == null || !db.initDatabase(app)) {
            database = null;
            return;
        }
        database = db;
        try {
            execute("CREATE TABLE IF NOT EXISTS documents (file_id TEXT PRIMARY KEY, link_id TEXT, user_id TEXT, doc TEXT NOT NULL)");
            execute("CREATE TABLE IF NOT EXISTS doc_data (file_id TEXT PRIMARY KEY, data TEXT NOT NULL)");
        } catch (JSONException e) {
            database = null;
        }
    }

    /** Whether a note is held locally (the home page's own record is none). */
    private static boolean hasReadyNote() {
        try {
            return query("SELECT file_id FROM documents WHERE file_id != ? LIMIT 1", HOME_FILE_ID).length() > 0;
        } catch (JSONException e) {
            return false;
        }
    }

    /** Rows of a query as DatabaseManager answers them; no database answers none. */
    private static JSONArray query(String sql, String... args) throws JSONException {
        DatabaseManager db = database;
        if (db == null) {
            return new JSONArray();
        }
        JSONObject reply = new JSONObject(db.rawQueryInRust(sql, args, "offline"));
        if (reply.has("error")) {
            throw new JSONException(reply.getString("error"));
        }
        return reply.getJSONArray("data");
    }

    private static boolean execute(String sql, Object... args) throws JSONException {
        DatabaseManager db = database;
        if (db == null) {
            return false;
        }
        JSONObject reply = new JSONObject(db.executeSqlInRust(sql, new JSONArray(args).toString(), "offline"));
        return !reply.has("error") && reply.getJSONObject("data").getBoolean("success");
    }

    /** The second path segment of a /l/<id> or /p/<id> url, else "". */
    private static String linkIdOf(String url) {
        if (url == null) {
            return "";
        }
        java.util.List<String> segments = Uri.parse(url).getPathSegments();
        if (segments.size() > 1 && (segments.get(0).equals("l") || segments.get(0).equals("p"))) {
            return segments.get(1);
        }
        return "";
    }

    /** The engine's root is the app's files directory; throws while no application is running. */
    private static File packageDir(String type) {
        android.app.Application app = ActivityThread.currentApplication();
        if (app == null) {
            throw new IllegalStateException("no application");
        }
        String staticDir = Base64.getUrlEncoder().withoutPadding()
                .encodeToString("static".getBytes(StandardCharsets.UTF_8)).replace('-', '_');
        return new File(app.getFilesDir(), staticDir + "/hybrid-" + type);
    }

    private static String officeType(String url) {
        String type = Uri.parse(url).getQueryParameter("office_type");
        return type == null || type.isEmpty() ? DEFAULT_TYPE : type;
    }

    private static File htmlFile(String url) {
        String type = officeType(url);
        File dir = packageDir(type);
        File page = new File(dir, "dist_langs/" + lang + "/index-" + type + ".html");
        return page.isFile() ? page : new File(dir, "dist_langs/" + DEFAULT_LANG + "/index-" + type + ".html");
    }

    private static File staticFile(String url) {
        try {
            String path = Uri.parse(url).getPath();
            int at = path == null ? -1 : path.indexOf("/hybrid/");
            if (at < 0) {
                return null;
            }
            File dir = packageDir(officeType(url)).getCanonicalFile();
            File file = new File(dir, path.substring(at + "/hybrid/".length())).getCanonicalFile();
            return file.toPath().startsWith(dir.toPath()) && file.isFile() ? file : null;
        } catch (IOException | IllegalStateException e) {
            return null;
        }
    }

    private static void deleteRecursively(File dir) throws IOException {
        if (!dir.exists()) {
            return;
        }
        try (Stream<java.nio.file.Path> walk = Files.walk(dir.toPath())) {
            for (java.nio.file.Path p : (Iterable<java.nio.file.Path>) walk.sorted(Comparator.reverseOrder())::iterator) {
                Files.delete(p);
            }
        }
    }

    private static String trimSlash(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    private static String success(Object result) throws JSONException {
        return new JSONObject().put("code", 0).put("message", "success").put("result", result).toString();
    }

    private static String error(String message) {
        try {
            return new JSONObject().put("code", -1).put("message", message).toString();
        } catch (JSONException e) {
            return "{\"code\":-1}";
        }
    }
}
