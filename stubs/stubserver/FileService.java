package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The cloud drive: each user of the account server has one drive of folders and files, each file a
 * list of versions whose content sits in the object store under /store/. An upload is asked for
 * first (the server names the store, "bigks3": a KS3-style multipart upload whose requests it
 * signs, or no upload at all when it already holds content of that hash and size), then sent to the
 * store and committed. Files can be listed, read, downloaded (with Range), shared by a link, tagged
 * and searched by name. The caller is the user of the wps_sid cookie.
 */
public final class FileService {
    static final class Version {
        final int number;
        final String key;
        final long mtime;

        Version(int number, String key, long mtime) {
            this.number = number;
            this.key = key;
            this.mtime = mtime;
        }
    }

    static final class Node {
        final long id;
        final long drive;
        final long parent;
        final String name;
        final boolean folder;
        final long creator;
        final long ctime;
        final List<Version> versions = new ArrayList<>();
        final Set<Long> tags = new LinkedHashSet<>();
        String link;

        Node(long id, long drive, long parent, String name, boolean folder, long creator) {
            this.id = id;
            this.drive = drive;
            this.parent = parent;
            this.name = name;
            this.folder = folder;
            this.creator = creator;
            this.ctime = AccountService.now() / 1000;
        }

        Version current() {
            return versions.isEmpty() ? null : versions.get(versions.size() - 1);
        }
    }

    static final class Blob {
        final byte[] data;
        final String sha1;

        Blob(byte[] data) {
            this.data = data;
            this.sha1 = AccountService.hex(AccountService.digest("SHA-1", data));
        }
    }

    static final class Multipart {
        final String key;
        final Map<Integer, byte[]> parts = new TreeMap<>();

        Multipart(String key) {
            this.key = key;
        }
    }

    static final class Tag {
        final long id;
        final long user;
        final String name;
        final long mtime = AccountService.now() / 1000;

        Tag(long id, long user, String name) {
            this.id = id;
            this.user = user;
            this.name = name;
        }
    }

    static final class Link {
        final String id;
        final Node node;
        final long ctime = AccountService.now() / 1000;
        String roleId;
        String scope;
        JsonObject opts;

        Link(String id, Node node) {
            this.id = id;
            this.node = node;
        }
    }

    private static final byte[] storeSecret = AccountService.token().getBytes(StandardCharsets.UTF_8);
    private static final AtomicLong ids = new AtomicLong(1000);
    private static final Map<Long, Long> drives = new ConcurrentHashMap<>();
    private static final Map<Long, Node> nodes = new ConcurrentHashMap<>();
    private static final Map<String, Blob> objects = new ConcurrentHashMap<>();
    /** What upload requests allowed: the user who may commit each object key. */
    private static final Map<String, Long> grants = new ConcurrentHashMap<>();
    private static final Map<String, Multipart> multiparts = new ConcurrentHashMap<>();
    private static final Map<Long, Tag> tags = new ConcurrentHashMap<>();
    private static final Map<String, Link> links = new ConcurrentHashMap<>();
    private static final AtomicInteger partsReceived = new AtomicInteger();
    private static final Set<Integer> brokenParts = ConcurrentHashMap.newKeySet();
    private static final AtomicInteger brokenDownloads = new AtomicInteger();
    private static String base;

    private FileService() {
    }

    public static void install(StubServer server) {
        base = server.url();
        server.route("/api/files/upload/request", AccountService.signed(user(FileService::uploadRequest)))
                .route("/api/ks3/multipart", AccountService.signed(user(FileService::multipartSign)))
                .route("/api/files/upload/commit", AccountService.signed(user(FileService::commit)))
                .route("/api/files/", AccountService.signed(user(FileService::download)))
                .route("/api/v4/tags", AccountService.signed(user(FileService::tags)))
                .route("/store/", FileService::store)
                .route("/v7/drives/", user(FileService::driveFiles))
                .route("/v7/files/", user(FileService::files))
                .route("/v7/links/", user(FileService::linkMeta));
    }

    /** The user's drive id; the drive and its root folder (id 0) are made on first use. */
    public static long driveOf(long user) {
        return drives.computeIfAbsent(user, u -> ids.incrementAndGet());
    }

    /** Stores content as the user's file name in the folder (a new version if it is there); returns its id. */
    public static synchronized long put(long user, long folder, String name, byte[] content) {
        Blob blob = new Blob(content);
        String key = key(blob.sha1, content.length);
        objects.put(key, blob);
        return addVersion(user, driveOf(user), folder, name, key).id;
    }

    public static synchronized long mkdir(long user, long parent, String name) {
        Node node = new Node(ids.incrementAndGet(), driveOf(user), parent, name, true, user);
        nodes.put(node.id, node);
        return node.id;
    }

    /** Part uploads the store accepted so far. */
    public static int partsReceived() {
        return partsReceived.get();
    }

    /** The next upload of this part number fails, as a dropped connection would. */
    public static void breakPart(int partNumber) {
        brokenParts.add(partNumber);
    }

    /** The next download of an object breaks off halfway, as a dropped connection would. */
    public static void breakDownload() {
        brokenDownloads.incrementAndGet();
    }

    // ----- the caller

    interface UserHandler {
        StubServer.Reply handle(StubServer.Call call, long user);
    }

    private static StubServer.Handler user(UserHandler handler) {
        return call -> {
            AccountService.Account account = AccountService.byWpsSid(AccountService.cookies(call).get("wps_sid"));
            return account == null ? AccountService.error(401, "userNotLogin", "wps_sid unknown or expired")
                    : handler.handle(call, account.id);
        };
    }

    private static Node node(long user, long id) {
        Node node = nodes.get(id);
        return node != null && node.drive == driveOf(user) ? node : null;
    }

    private static boolean isFolder(long user, long id) {
        Node node = node(user, id);
        return id == 0 || node != null && node.folder;
    }

    private static Node addVersion(long user, long drive, long folder, String name, String key) {
        Node node = null;
        for (Node n : nodes.values()) {
            if (n.drive == drive && n.parent == folder && !n.folder && n.name.equals(name)) {
                node = n;
            }
        }
        if (node == null) {
            node = new Node(ids.incrementAndGet(), drive, folder, name, false, user);
            nodes.put(node.id, node);
        }
        node.versions.add(new Version(node.versions.size() + 1, key, AccountService.now() / 1000));
        return node;
    }

    // ----- upload

    private static StubServer.Reply uploadRequest(StubServer.Call call, long user) {
        JsonObject body = AccountService.json(call);
        String sha1 = AccountService.str(body, "sha1");
        long size = body.has("size") ? body.get("size").getAsLong() : -1;
        if (!AccountService.str(body, "stores").contains("ks3")) {
            return AccountService.error(400, "storeNotSupported", "the client takes none of the stores here");
        }
        if (sha1.isEmpty() || size < 0) {
            return AccountService.error(400, "InvalidArgument", "sha1 and size are required");
        }
        // Content is stored under its hash and size: content the store holds need not be sent again.
        String key = key(sha1, size);
        boolean exist = objects.containsKey(key);
        grants.put(key, user);
        String date = AccountService.httpDateFormat().format(new Date());
        String initUrl = "/store/" + key + "?uploads";
        JsonObject auth = new JsonObject();
        auth.addProperty("object_key", key);
        auth.addProperty("content_type", "application/octet-stream");
        auth.addProperty("upload_url", base + initUrl);
        auth.addProperty("date", date);
        auth.addProperty("authorization", sign("POST", initUrl, date));
        JsonObject info = new JsonObject();
        info.addProperty("store", "bigks3");
        info.add("put_auth", auth);
        JsonObject reply = new JsonObject();
        reply.add("uploadinfo", info);
        reply.addProperty("exist", exist);
        return AccountService.ok(reply);
    }

    private static String key(String sha1, long size) {
        return "o/" + sha1.toLowerCase(Locale.ROOT) + "-" + size;
    }

    /** Signs one step of a multipart upload of a granted key: "uploading" a part, "complete" or "abort". */
    private static StubServer.Reply multipartSign(StubServer.Call call, long user) {
        JsonObject body = AccountService.json(call);
        String key = AccountService.str(body, "object_key");
        String uploadId = AccountService.str(body, "upload_id");
        Long owner = grants.get(key);
        Multipart multipart = multiparts.get(uploadId);
        if (owner == null || owner != user || multipart == null || !multipart.key.equals(key)) {
            return AccountService.error(400, "InvalidUpload", "no such upload of this user");
        }
        String action = AccountService.str(body, "action");
        String target;
        String method;
        if ("uploading".equals(action)) {
            target = "/store/" + key + "?partNumber=" + AccountService.str(body, "part_number") + "&uploadId=" + uploadId;
            method = "PUT";
        } else if ("complete".equals(action) || "abort".equals(action)) {
            target = "/store/" + key + "?uploadId=" + uploadId;
            method = "complete".equals(action) ? "POST" : "DELETE";
        } else {
            return AccountService.error(400, "InvalidArgument", "unknown action " + action);
        }
        String date = AccountService.httpDateFormat().format(new Date());
        JsonObject info = new JsonObject();
        info.addProperty("authorization", sign(method, target, date));
        info.addProperty("bucket_name", "drive");
        info.addProperty("content_type", AccountService.str(body, "content_type"));
        info.addProperty("date", date);
        info.addProperty("object_key", key);
        info.addProperty("url", base + target);
        JsonObject reply = new JsonObject();
        reply.add("uploadinfo", info);
        return AccountService.ok(reply);
    }

    /** Commits a stored object as a file (or a new version of the file of that name). */
    private static synchronized StubServer.Reply commit(StubServer.Call call, long user) {
        JsonObject body = AccountService.json(call);
        String key = AccountService.str(body, "obj_id");
        Long owner = grants.get(key);
        Blob blob = objects.get(key);
        long drive;
        long folder;
        try {
            drive = Long.parseLong(AccountService.str(body, "groupid"));
            folder = Long.parseLong(AccountService.str(body, "parentid"));
        } catch (NumberFormatException e) {
            return AccountService.error(400, "InvalidArgument", "groupid and parentid are ids");
        }
        if (drive != driveOf(user) || !isFolder(user, folder)) {
            return AccountService.error(404, "parentNotExist", "no such folder in the user's drive");
        }
        if (owner == null || owner != user || blob == null) {
            return AccountService.error(400, "fileNotUploaded", "nothing uploaded under " + key);
        }
        if (!blob.sha1.equalsIgnoreCase(AccountService.str(body, "sha1"))
                || blob.data.length != body.get("size").getAsLong()) {
            return AccountService.error(400, "fileHashMismatch", "the stored content is not the one announced");
        }
        grants.remove(key);
        Node node = addVersion(user, drive, folder, AccountService.str(body, "name"), key);
        return AccountService.ok(v3(node));
    }

    // ----- object store

    private static final Pattern PART = Pattern.compile("partNumber=(\\d+)&uploadId=([^&]+)");
    private static final Pattern LISTED_PART =
            Pattern.compile("<Part><PartNumber>(\\d+)</PartNumber><ETag>\"?([0-9a-fA-F]+)\"?</ETag></Part>");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-");

    private static StubServer.Reply store(StubServer.Call call) {
        String key = call.path.substring("/store/".length());
        String method = call.method.toUpperCase(Locale.ROOT);
        if ("GET".equals(method)) {
            return get(call, key);
        }
        String auth = call.header("Authorization");
        if (auth == null || !auth.equals(sign(method, call.target, call.header("Date")))) {
            return xmlError(403, "SignatureDoesNotMatch");
        }
        String query = call.target.contains("?") ? call.target.substring(call.target.indexOf('?') + 1) : "";
        if ("POST".equals(method) && "uploads".equals(query)) {
            String uploadId = AccountService.token();
            multiparts.put(uploadId, new Multipart(key));
            return xml(200, "<InitiateMultipartUploadResult><Key>" + key + "</Key><UploadId>" + uploadId
                    + "</UploadId></InitiateMultipartUploadResult>");
        }
        Matcher part = PART.matcher(query);
        Multipart multipart = multiparts.get(part.matches() ? part.group(2) : call.query.getOrDefault("uploadId", ""));
        if (multipart == null || !multipart.key.equals(key)) {
            return xmlError(404, "NoSuchUpload");
        }
        if ("PUT".equals(method) && part.matches()) {
            int number = Integer.parseInt(part.group(1));
            if (brokenParts.remove(number)) {
                return xmlError(500, "InternalError");
            }
            multipart.parts.put(number, call.body);
            partsReceived.incrementAndGet();
            return new StubServer.Reply(200, "text/plain", new byte[0])
                    .header("ETag", "\"" + AccountService.hex(AccountService.digest("MD5", call.body)) + "\"");
        }
        if ("DELETE".equals(method)) {
            multiparts.values().remove(multipart);
            return new StubServer.Reply(204, "text/plain", new byte[0]);
        }
        if ("POST".equals(method)) {
            return complete(call, key, multipart);
        }
        return xmlError(405, "MethodNotAllowed");
    }

    /** Joins the listed parts, each checked against its ETag, into the object. */
    private static StubServer.Reply complete(StubServer.Call call, String key, Multipart multipart) {
        Matcher listed = LISTED_PART.matcher(call.text());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int expected = 1;
        while (listed.find()) {
            byte[] data = multipart.parts.get(Integer.parseInt(listed.group(1)));
            if (Integer.parseInt(listed.group(1)) != expected++ || data == null
                    || !AccountService.hex(AccountService.digest("MD5", data)).equalsIgnoreCase(listed.group(2))) {
                return xmlError(400, "InvalidPart");
            }
            out.write(data, 0, data.length);
        }
        Blob blob = new Blob(out.toByteArray());
        if (!key.equals(key(blob.sha1, blob.data.length))) {
            return xmlError(400, "BadDigest");
        }
        multiparts.values().remove(multipart);
        objects.put(key, blob);
        return xml(200, "<CompleteMultipartUploadResult><Key>" + key + "</Key><ETag>\""
                + AccountService.hex(AccountService.digest("MD5", blob.data)) + "\"</ETag></CompleteMultipartUploadResult>");
    }

    /** A signed download URL of an object, good for an hour. */
    private static String downloadUrl(String key) {
        long expires = AccountService.now() / 1000 + 3600;
        String path = "/store/" + key;
        return base + path + "?expires=" + expires + "&signature="
                + URLEncoder.encode(sign("GET", path, Long.toString(expires)), StandardCharsets.UTF_8);
    }

    private static StubServer.Reply get(StubServer.Call call, String key) {
        String expires = call.query.getOrDefault("expires", "0");
        Blob blob = objects.get(key);
        if (!sign("GET", call.path, expires).equals(call.query.get("signature"))
                || Long.parseLong(expires) < AccountService.now() / 1000) {
            return xmlError(403, "AccessDenied");
        }
        if (blob == null) {
            return xmlError(404, "NoSuchKey");
        }
        String range = call.header("Range");
        if (range == null && brokenDownloads.getAndUpdate(n -> Math.max(0, n - 1)) > 0) {
            StubServer.Reply cut = new StubServer.Reply(200, "application/octet-stream", blob.data);
            cut.cut = blob.data.length / 2;
            return cut;
        }
        if (range == null) {
            return new StubServer.Reply(200, "application/octet-stream", blob.data);
        }
        Matcher m = RANGE.matcher(range);
        long from = m.matches() ? Long.parseLong(m.group(1)) : -1;
        if (from < 0 || from >= blob.data.length) {
            return xmlError(416, "InvalidRange");
        }
        byte[] rest = Arrays.copyOfRange(blob.data, (int) from, blob.data.length);
        return new StubServer.Reply(206, "application/octet-stream", rest)
                .header("Content-Range", "bytes " + from + "-" + (blob.data.length - 1) + "/" + blob.data.length);
    }

    // ----- download address

    private static final Pattern FILE_DOWNLOAD = Pattern.compile("/api/files/(\\d+)/download");

    private static StubServer.Reply download(StubServer.Call call, long user) {
        Matcher m = FILE_DOWNLOAD.matcher(call.path);
        Node node = m.matches() ? node(user, Long.parseLong(m.group(1))) : null;
        if (node == null || node.folder) {
            return AccountService.error(404, "fileNotExists", "no such file");
        }
        if (!call.query.getOrDefault("support_store", "").contains("ks3")) {
            return AccountService.error(400, "storeNotSupported", "the client takes none of the stores here");
        }
        Version version = node.current();
        JsonObject info = new JsonObject();
        info.addProperty("store", "ks3");
        info.addProperty("real_store", "ks3");
        info.addProperty("url", downloadUrl(version.key));
        info.addProperty("static_url", downloadUrl(version.key));
        info.addProperty("sha1", objects.get(version.key).sha1);
        JsonObject reply = new JsonObject();
        reply.add("fileinfo", info);
        return AccountService.ok(reply);
    }

    // ----- tags

    private static synchronized StubServer.Reply tags(StubServer.Call call, long user) {
        boolean get = "GET".equalsIgnoreCase(call.method);
        JsonObject body = AccountService.json(call);
        if (call.path.equals("/api/v4/tags") && !get) {
            String name = AccountService.str(body, "name");
            for (Tag tag : tags.values()) {
                if (tag.user == user && tag.name.equals(name)) {
                    return AccountService.error(400, "tagNameExist", "the user has a tag of that name");
                }
            }
            Tag tag = new Tag(ids.incrementAndGet(), user, name);
            tags.put(tag.id, tag);
            return AccountService.ok(tag(tag));
        }
        if (call.path.equals("/api/v4/tags") && get) {
            JsonArray list = new JsonArray();
            for (Tag tag : tags.values()) {
                if (tag.user == user) {
                    list.add(tag(tag));
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("tags", list);
            return AccountService.ok(reply);
        }
        if (call.path.equals("/api/v4/tags/files") && !get) {
            List<Node> files = new ArrayList<>();
            for (JsonElement id : body.getAsJsonArray("fileids")) {
                Node node = node(user, id.getAsLong());
                if (node == null) {
                    return AccountService.error(404, "fileNotExists", "no such file " + id);
                }
                files.add(node);
            }
            for (JsonElement id : body.has("tagids") ? body.getAsJsonArray("tagids") : new JsonArray()) {
                Tag tag = tags.get(id.getAsLong());
                if (tag == null || tag.user != user) {
                    return AccountService.error(404, "tagNotExists", "no such tag " + id);
                }
                files.forEach(node -> node.tags.add(tag.id));
            }
            return AccountService.ok(new JsonObject());
        }
        if (call.path.equals("/api/v4/tags/files") && get) {
            long tagId = Long.parseLong(call.query.getOrDefault("tagid", "0"));
            int offset = Integer.parseInt(call.query.getOrDefault("offset", "0"));
            int count = Integer.parseInt(call.query.getOrDefault("count", "100"));
            JsonArray list = new JsonArray();
            long drive = driveOf(user);
            nodes.values().stream().filter(n -> n.drive == drive && n.tags.contains(tagId))
                    .sorted((a, b) -> Long.compare(a.id, b.id)).skip(offset).limit(count).forEach(n -> list.add(v3(n)));
            JsonObject reply = new JsonObject();
            reply.add("tagfiles", list);
            return AccountService.ok(reply);
        }
        return AccountService.error(404, "notFound", call.path);
    }

    private static JsonObject tag(Tag tag) {
        JsonObject json = new JsonObject();
        json.addProperty("tagid", tag.id);
        json.addProperty("userid", tag.user);
        json.addProperty("name", tag.name);
        json.addProperty("type", "custom");
        json.addProperty("mtime", tag.mtime);
        json.addProperty("counts", nodes.values().stream().filter(n -> n.tags.contains(tag.id)).count());
        return json;
    }

    // ----- v7: files, versions, links, search

    private static final Pattern DRIVE_FILE = Pattern.compile("/v7/drives/(\\d+)/files/(\\d+)/(\\w+)");
    private static final Pattern LINK_META = Pattern.compile("/v7/links/([^/]+)/meta");
    private static final Pattern FILE_META = Pattern.compile("/v7/files/(\\d+)/meta");

    private static StubServer.Reply driveFiles(StubServer.Call call, long user) {
        Matcher m = DRIVE_FILE.matcher(call.path);
        if (!m.matches() || Long.parseLong(m.group(1)) != driveOf(user)) {
            return AccountService.error(404, "driveNotExists", "no such drive of the user");
        }
        long id = Long.parseLong(m.group(2));
        String job = m.group(3);
        if (job.equals("children")) {
            return isFolder(user, id) ? children(call, user, id) : AccountService.error(404, "fileNotExists", "no such folder");
        }
        Node node = node(user, id);
        if (node == null) {
            return AccountService.error(404, "fileNotExists", "no such file");
        }
        switch (job) {
            case "meta":
                return data(v7(node, "true".equals(call.query.get("with_link")), null));
            case "versions":
                return versions(call, node);
            case "open_link":
                return openLink(call, user, node);
            default:
                return AccountService.error(404, "notFound", call.path);
        }
    }

    private static StubServer.Reply children(StubServer.Call call, long user, long folder) {
        String token = call.query.getOrDefault("page_token", "");
        int offset = token.isEmpty() ? 0 : Integer.parseInt(token);
        int size = Integer.parseInt(call.query.getOrDefault("page_size", "0"));
        List<Node> list = new ArrayList<>();
        long drive = driveOf(user);
        nodes.values().stream().filter(n -> n.drive == drive && n.parent == folder)
                .sorted((a, b) -> a.folder != b.folder ? (a.folder ? -1 : 1) : a.name.compareTo(b.name)).forEach(list::add);
        int end = size > 0 ? Math.min(list.size(), offset + size) : list.size();
        JsonArray items = new JsonArray();
        for (Node node : list.subList(Math.min(offset, end), end)) {
            items.add(v7(node, "true".equals(call.query.get("with_link")), null));
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        data.addProperty("next_page_token", end < list.size() ? Integer.toString(end) : "");
        return data(data);
    }

    private static StubServer.Reply versions(StubServer.Call call, Node node) {
        int size = Integer.parseInt(call.query.getOrDefault("page_size", "0"));
        JsonArray items = new JsonArray();
        for (int i = node.versions.size() - 1; i >= 0 && (size <= 0 || items.size() < size); i--) {
            items.add(v7(node, false, node.versions.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        data.addProperty("total", node.versions.size());
        return data(data);
    }

    private static synchronized StubServer.Reply openLink(StubServer.Call call, long user, Node node) {
        JsonObject body = AccountService.json(call);
        Link link = node.link != null ? links.get(node.link) : null;
        if (link == null) {
            link = new Link(AccountService.token().substring(0, 12), node);
            links.put(link.id, link);
            node.link = link.id;
        }
        link.roleId = AccountService.str(body, "role_id");
        link.scope = AccountService.str(body, "scope").isEmpty() ? "anyone" : AccountService.str(body, "scope");
        link.opts = body.has("opts") && body.get("opts").isJsonObject() ? body.getAsJsonObject("opts") : new JsonObject();
        return data(link.opts);
    }

    private static StubServer.Reply linkMeta(StubServer.Call call, long user) {
        Matcher m = LINK_META.matcher(call.path);
        Link link = m.matches() ? links.get(m.group(1)) : null;
        if (link == null || link.node.link == null || !link.node.link.equals(link.id)) {
            return AccountService.error(404, "linkNotExists", "no such link");
        }
        return data(link(link));
    }

    private static StubServer.Reply files(StubServer.Call call, long user) {
        Matcher meta = FILE_META.matcher(call.path);
        if (meta.matches()) {
            Node node = node(user, Long.parseLong(meta.group(1)));
            return node == null ? AccountService.error(404, "fileNotExists", "no such file") : data(v7(node, false, null));
        }
        if (!call.path.equals("/v7/files/search")) {
            return AccountService.error(404, "notFound", call.path);
        }
        String keyword = call.query.getOrDefault("keyword", "").toLowerCase(Locale.ROOT);
        if (keyword.isEmpty()) {
            return AccountService.error(400, "InvalidArgument", "keyword is required");
        }
        JsonArray items = new JsonArray();
        long drive = driveOf(user);
        nodes.values().stream().filter(n -> n.drive == drive && n.name.toLowerCase(Locale.ROOT).contains(keyword))
                .sorted((a, b) -> Long.compare(a.id, b.id)).forEach(n -> {
                    JsonObject item = new JsonObject();
                    item.add("file", v7(n, false, null));
                    JsonObject highlights = new JsonObject();
                    JsonArray name = new JsonArray();
                    int at = n.name.toLowerCase(Locale.ROOT).indexOf(keyword);
                    name.add(n.name.substring(0, at) + "<em>" + n.name.substring(at, at + keyword.length()) + "</em>"
                            + n.name.substring(at + keyword.length()));
                    highlights.add("name", name);
                    item.add("highlights", highlights);
                    items.add(item);
                });
        JsonObject data = new JsonObject();
        data.add("items", items);
        data.addProperty("total", items.size());
        return data(data);
    }

    // ----- shapes

    /** A file in the v3 shape ("fileinfo" of the drive API). */
    private static JsonObject v3(Node node) {
        Version version = node.current();
        JsonObject info = new JsonObject();
        info.addProperty("fileid", Long.toString(node.id));
        info.addProperty("groupid", Long.toString(node.drive));
        info.addProperty("parent", Long.toString(node.parent));
        info.addProperty("fname", node.name);
        info.addProperty("ftype", node.folder ? "folder" : "file");
        info.addProperty("fsize", version == null ? 0 : objects.get(version.key).data.length);
        info.addProperty("fsha", version == null ? "" : objects.get(version.key).sha1);
        info.addProperty("fver", version == null ? 0 : version.number);
        info.addProperty("ctime", node.ctime);
        info.addProperty("mtime", version == null ? node.ctime : version.mtime);
        info.addProperty("userid", Long.toString(node.creator));
        JsonObject reply = new JsonObject();
        reply.add("fileinfo", info);
        return reply;
    }

    /** A file in the v7 shape; version null means the current one. */
    private static JsonObject v7(Node node, boolean withLink, Version version) {
        Version shown = version != null ? version : node.current();
        JsonObject json = new JsonObject();
        json.addProperty("id", Long.toString(node.id));
        json.addProperty("drive_id", Long.toString(node.drive));
        json.addProperty("parent_id", Long.toString(node.parent));
        json.addProperty("name", node.name);
        json.addProperty("type", node.folder ? "folder" : "file");
        json.addProperty("status", "normal");
        json.addProperty("ctime", node.ctime);
        json.addProperty("mtime", shown == null ? node.ctime : shown.mtime);
        json.addProperty("shared", node.link != null);
        if (shown != null) {
            Blob blob = objects.get(shown.key);
            json.addProperty("size", blob.data.length);
            json.addProperty("version", shown.number);
            JsonObject hash = new JsonObject();
            hash.addProperty("type", "sha1");
            hash.addProperty("sum", blob.sha1);
            json.add("hash", hash);
        }
        if (withLink && node.link != null) {
            json.addProperty("link_id", node.link);
            json.addProperty("link_url", base + "/l/" + node.link);
            json.add("link", link(links.get(node.link)));
        }
        return json;
    }

    private static JsonObject link(Link link) {
        JsonObject json = new JsonObject();
        json.addProperty("id", link.id);
        json.addProperty("url", base + "/l/" + link.id);
        json.addProperty("status", "open");
        json.addProperty("scope", link.scope);
        json.addProperty("role_id", link.roleId);
        json.addProperty("drive_id", Long.toString(link.node.drive));
        json.addProperty("file_id", Long.toString(link.node.id));
        json.addProperty("ctime", link.ctime);
        json.addProperty("mtime", link.ctime);
        json.add("opts", link.opts);
        return json;
    }

    private static StubServer.Reply data(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("msg", "ok");
        reply.add("data", data);
        return StubServer.Reply.json(reply.toString());
    }

    private static StubServer.Reply xml(int status, String xml) {
        return new StubServer.Reply(status, "application/xml",
                ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml).getBytes(StandardCharsets.UTF_8));
    }

    private static StubServer.Reply xmlError(int status, String code) {
        return xml(status, "<Error><Code>" + code + "</Code></Error>");
    }

    /** The store's signature of a request: method, resource (path and query) and date, keyed by its secret. */
    private static String sign(String method, String resource, String date) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(storeSecret, "HmacSHA1"));
            byte[] sum = mac.doFinal((method + "\n" + resource + "\n" + date).getBytes(StandardCharsets.UTF_8));
            return "KSS drive:" + Base64.getEncoder().encodeToString(sum);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
