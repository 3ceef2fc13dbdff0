/*
 * Stand-in for the servers the app calls (account/passport, notes API, update, report upload, remote config,
 * cloud files), which can't be had here. One HTTP server on 127.0.0.1; each service adds its routes in its
 * own file of this package and keeps its state in memory. The app's hosts are pointed here by their settings.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    public interface Handler {
        Reply handle(Call call) throws IOException;
    }

    /** One request as a handler sees it. */
    public static final class Call {
        public final String method;
        public final String path;
        /** The request target as sent: raw path and query. */
        public final String target;
        public final Map<String, String> query;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final byte[] body;

        Call(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            target = exchange.getRequestURI().getRawPath() + (rawQuery == null ? "" : "?" + rawQuery);
            query = StubServer.form(exchange.getRequestURI().getRawQuery());
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), String.join(",", v)));
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                body = out.toByteArray();
            }
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body read as a form (a=1&b=2). */
        public Map<String, String> form() {
            return StubServer.form(text());
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    public static final class Reply {
        public final int code;
        public final String type;
        public final byte[] body;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final List<String> cookies = new ArrayList<>();
        /**
         * Bytes of the body sent before the connection drops (closing the stream short of the length
         * throws, and the server then closes the connection); the whole body when negative.
         */
        public int cut = -1;

        public Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        public static Reply json(int code, String json) {
            return new Reply(code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply json(String json) {
            return json(200, json);
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        /** Adds one Set-Cookie header; a reply may carry several. */
        public Reply cookie(String setCookie) {
            cookies.add(setCookie);
            return this;
        }
    }

    /** A reply held back (hold): made when its request comes, sent once released. */
    public static final class Hold {
        private final CountDownLatch came = new CountDownLatch(1);
        private final CountDownLatch released = new CountDownLatch(1);

        /** Whether the request has come (its reply is made and waits). */
        public boolean came() {
            return came.getCount() == 0;
        }

        public void release() {
            released.countDown();
        }
    }

    private static StubServer instance;
    private final HttpServer server;
    private HttpsServer https;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, Hold> held = new ConcurrentHashMap<>();

    private StubServer() throws IOException {
        // A test run fixes the port beforehand (stubserver.port), so that hosts read once per process point here.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("stubserver.port", 0)), 0);
        server.createContext("/", this::serve);
        // Requests are served concurrently, as a real server does; a handler may call another
        // service of this server.
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    /** The one server of this process, started on first use. */
    public static synchronized StubServer get() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * The same routes over https, for the app's calls that go to https hosts only: started on first use, on a port of its
     * own, with the process's key store (javax.net.ssl.keyStore, PKCS12), whose certificate the host trusts.
     */
    public synchronized String httpsUrl() {
        if (https == null) {
            try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.keyStore"))) {
                char[] password = System.getProperty("javax.net.ssl.keyStorePassword").toCharArray();
                KeyStore keys = KeyStore.getInstance("PKCS12");
                keys.load(in, password);
                KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                factory.init(keys, password);
                SSLContext tls = SSLContext.getInstance("TLS");
                tls.init(factory.getKeyManagers(), null, null);
                https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(tls));
                https.createContext("/", this::serve);
                https.setExecutor(server.getExecutor());
                https.start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return "https://127.0.0.1:" + https.getAddress().getPort();
    }

    /** Routes requests whose path starts with prefix to handler; the longest prefix wins. */
    public StubServer route(String prefix, Handler handler) {
        routes.put(prefix, handler);
        return this;
    }

    /** Holds the reply to the next request for path, as a slow server would, until the hold is released. */
    public Hold hold(String path) {
        Hold hold = new Hold();
        held.put(path, hold);
        return hold;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String best = null;
        for (String prefix : routes.keySet()) {
            if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                best = prefix;
            }
        }
        Reply reply;
        try {
            reply = best == null ? Reply.json(404, "{\"result\":\"notFound\"}") : routes.get(best).handle(new Call(exchange));
        } catch (RuntimeException e) {
            reply = Reply.json(500, "{\"result\":\"error\",\"msg\":\"" + e + "\"}");
        }
        Hold hold = held.remove(path);
        if (hold != null) {
            hold.came.countDown();
            try {
                hold.released.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        reply.headers.forEach((k, v) -> exchange.getResponseHeaders().add(k, v));
        reply.cookies.forEach(c -> exchange.getResponseHeaders().add("Set-Cookie", c));
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body, 0, reply.cut < 0 ? reply.body.length : reply.cut);
        }
    }

    static Map<String, String> form(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
