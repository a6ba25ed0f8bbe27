// Stand-in replacement of the app's own backend for local runs and tests: the HTTP server and its routing.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Answers the endpoints the app calls on its own backend. The app talks to several hosts (api, search,
 * trips, profile, media, auth, monitoring), all of which may point here: requests are routed by the end
 * of their path, so any base-URL path prefix is accepted.
 *
 * <p>Run: {@code java -cp gson.jar:classes backend.BackendServer [port] [bindAddress]} (default 8077,
 * 127.0.0.1; https when the environment sets BACKEND_HTTPS). In tests: {@code BackendServer s = BackendServer.start(0);
 * ... s.port(); ... s.stop();}, or {@code start("127.0.0.1", 0, true)} for https.
 */
public final class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
            .registerTypeAdapter(LocalDate.class, (JsonSerializer<LocalDate>) (d, type, ctx) -> new JsonPrimitive(d.toString()))
            .create();

    interface Handler { Object handle(Req r) throws Exception; }

    private record Route(String method, Pattern pattern, Handler handler) {}

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService pool;
    final Store store;

    /** The throwaway password of the temporary key store of the https mode. */
    static final String STORE_PASSWORD = "backend-stub";

    private BackendServer(String host, int port, Store store, boolean https) throws IOException {
        this.store = store;
        Views views = new Views(store);
        SearchRoutes.register(this, store, views);
        OfferRoutes.register(this, store, views);
        BookingRoutes.register(this, store, views);
        SocialRoutes.register(this, store, views);
        AccountRoutes.register(this, store, views);
        InetSocketAddress address = new InetSocketAddress(InetAddress.getByName(host), port);
        http = https ? httpsServer(address) : HttpServer.create(address, 0);
        pool = Executors.newFixedThreadPool(8, r -> { Thread t = new Thread(r, "backend-stub"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        views.base = baseUrl();
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) with fresh state from data.json. */
    public static BackendServer start(int port) throws IOException {
        return start("127.0.0.1", port);
    }

    public static BackendServer start(String host, int port) throws IOException {
        return start(host, port, false);
    }

    public static BackendServer start(String host, int port, boolean https) throws IOException {
        return new BackendServer(host, port, Store.load(), https);
    }

    /**
     * An https server with a self-signed certificate for 127.0.0.1 and localhost, made now by the JDK's keytool
     * into a temporary key store. This JVM trusts it (tests run the app in-process); another JVM that runs the
     * app takes the store as its trust store (javax.net.ssl.trustStore, printed by main).
     */
    private static HttpServer httpsServer(InetSocketAddress address) throws IOException {
        Path file = Files.createTempDirectory("backend-stub").resolve("backend.p12");
        file.getParent().toFile().deleteOnExit();  // registered first, deleted last
        file.toFile().deleteOnExit();
        try {
            Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
                    "-alias", "backend", "-keyalg", "RSA", "-dname", "CN=localhost", "-ext", "SAN=ip:127.0.0.1,dns:localhost",
                    "-validity", "365", "-keystore", file.toString(), "-storepass", STORE_PASSWORD).redirectErrorStream(true).start();
            String said = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (keytool.waitFor() != 0) throw new IOException("keytool -genkeypair: " + said);
            KeyStore keys = KeyStore.getInstance(file.toFile(), STORE_PASSWORD.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, STORE_PASSWORD.toCharArray());
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keys);  // trusts the key entry's certificate
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            // Builds the JDK's TLS classes now: under Robolectric they fail to build once Conscrypt is the first provider.
            tls.createSSLEngine();
            System.setProperty("javax.net.ssl.trustStore", file.toString());  // read by trust managers made later (OkHttp's)
            System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
            SSLContext.setDefault(tls);  // HttpURLConnection's (AppAuth's), also once the default was made
            HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
            HttpsServer server = HttpsServer.create(address, 0);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
            return server;
        } catch (InterruptedException | java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** The port actually bound (useful after {@code start(0)}). */
    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return (http instanceof HttpsServer ? "https" : "http") + "://127.0.0.1:" + port(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** For tests: the token a password-recovery mail would carry for this address, or null. */
    public String passwordResetToken(String email) {
        synchronized (store) { return store.resetTokenFor(email); }
    }

    /** For tests: what the app has posted of this kind ("tracking", "feedback" ...), as a JSON array. */
    public String received(String kind) {
        synchronized (store) { return GSON.toJson(store.received.getOrDefault(kind, List.of())); }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8077;
        String host = args.length > 1 ? args[1] : "127.0.0.1";
        boolean https = System.getenv("BACKEND_HTTPS") != null;
        BackendServer server = start(host, port, https);
        System.out.println("backend listening on " + (https ? "https" : "http") + "://" + ("0.0.0.0".equals(host) ? "127.0.0.1" : host) + ":" + server.port());
        if (https) System.out.println("the app's JVM trusts it with -Djavax.net.ssl.trustStore=" + System.getProperty("javax.net.ssl.trustStore")
                + " -Djavax.net.ssl.trustStorePassword=" + STORE_PASSWORD);
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- routing

    /** Registers a route; {@code {name}} matches one path segment, and any prefix before the route is allowed. */
    void on(String method, String route, Handler handler) {
        String regex = Pattern.quote(route).replaceAll("\\{[^}]+}", "\\\\E([^/]+)\\\\Q");
        routes.add(new Route(method, Pattern.compile("^(?:/.*)?/" + regex + "/?$"), handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        String path = ex.getRequestURI().getPath();
        try {
            Route route = null;
            Matcher m = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Matcher candidate = r.pattern.matcher(path);
                if (!candidate.matches()) continue;
                pathKnown = true;
                if (r.method.equals(ex.getRequestMethod())) { route = r; m = candidate; break; }
            }
            if (route == null) throw pathKnown ? fail(405, "METHOD_NOT_ALLOWED", ex.getRequestMethod() + " " + path)
                                               : fail(404, "NOT_FOUND", "no endpoint " + path);
            String[] params = new String[m.groupCount()];
            for (int i = 0; i < params.length; i++) params[i] = m.group(i + 1);
            Req req = new Req(ex instanceof HttpsExchange ? "https" : "http", ex.getRequestMethod(), path, params, parseQuery(ex.getRequestURI().getRawQuery()),
                    ex.getRequestHeaders(), readBody(ex.getRequestBody()));
            synchronized (store) { body = route.handler.handle(req); }
        } catch (Reply r) {
            status = r.status;
            body = r.body;
        } catch (JsonParseException | IllegalArgumentException | java.time.DateTimeException | IllegalStateException e) {
            status = 400;
            body = Views.o("status", "BAD_REQUEST", "error", String.valueOf(e.getMessage()));
        } catch (Exception e) {
            status = 500;
            body = Views.o("status", "INTERNAL_ERROR", "error", e.toString());
        }
        if (body instanceof Page page) {              // the sign-in pages and their redirects
            byte[] html = page.html == null ? new byte[0] : page.html.getBytes(StandardCharsets.UTF_8);
            if (page.location != null) ex.getResponseHeaders().set("Location", page.location);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(page.status, html.length == 0 ? -1 : html.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(html); }
            ex.close();
            return;
        }
        if (body instanceof byte[] png) {             // images (a booking's QR code)
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(status, png.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(png); }
            ex.close();
            return;
        }
        // Never 204: the app's OkHttp client turns a 204 into an exception, so empty answers are "200 {}".
        byte[] bytes;
        try {
            bytes = GSON.toJson(body == null ? Map.of() : body).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            bytes = GSON.toJson(Views.o("status", "INTERNAL_ERROR", "error", e.toString())).getBytes(StandardCharsets.UTF_8);
        }
        if (System.getenv("BACKEND_LOG") != null) System.err.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
        ex.close();
    }

    private static String readBody(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.putIfAbsent(k, v);
        }
        return q;
    }

    // ---------------------------------------------------------------- request / reply helpers

    /** A non-200 answer; thrown by handlers. */
    static final class Reply extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final Object body;
        Reply(int status, Object body) { super(null, null, false, false); this.status = status; this.body = body; }
    }

    static Reply reply(int status, Object body) { return new Reply(status, body); }

    /** An answer for a browser rather than the app's JSON clients: an HTML page, or a 302 redirect. */
    static final class Page {
        final int status;
        final String html, location;
        private Page(int status, String html, String location) { this.status = status; this.html = html; this.location = location; }
        static Page html(String html) { return new Page(200, html, null); }
        static Page redirect(String location) { return new Page(302, null, location); }
    }

    /**
     * An error without a "message" key: the app's login-error interceptor turns any failed answer that
     * has one into a login failure, which would hide the status code the callers check (404 etc.).
     */
    static Reply fail(int status, String code, String error) {
        return new Reply(status, Views.o("status", code, "error", error));
    }

    /** An error that the app reads a message from (login/registration errors, price errors). */
    static Reply failWithMessage(int status, String code, String message) {
        return new Reply(status, Views.o("status", code, "error", code, "message", message));
    }

    static final class Req {
        final String scheme, method, path, body;
        final String[] params;
        final Map<String, String> query;
        final Headers headers;

        Req(String scheme, String method, String path, String[] params, Map<String, String> query, Headers headers, String body) {
            this.scheme = scheme; this.method = method; this.path = path; this.params = params; this.query = query; this.headers = headers; this.body = body;
        }

        String p(int i) { return params[i]; }

        String q(String k) {
            String v = query.get(k);
            return v == null || v.isBlank() ? null : v.trim();
        }

        String need(String k) {
            String v = q(k);
            if (v == null) throw fail(400, "BAD_REQUEST", "missing query parameter " + k);
            return v;
        }

        Integer qInt(String k) { String v = q(k); return v == null ? null : (int) Math.round(Double.parseDouble(v)); }

        Double qDouble(String k) { String v = q(k); return v == null ? null : Double.valueOf(v); }

        boolean qBool(String k) { return "true".equalsIgnoreCase(q(k)) || "1".equals(q(k)); }

        LocalDate qDate(String k) { String v = q(k); return v == null ? null : LocalDate.parse(v.length() > 10 ? v.substring(0, 10) : v); }

        String header(String k) { return headers.getFirst(k); }

        /** The token of an "Authorization: Bearer ..." header, or null. */
        String bearer() {
            String h = header("Authorization");
            if (h == null) return null;
            return h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : h.trim();
        }

        JsonObject json() {
            if (body.isBlank()) return new JsonObject();
            JsonElement e = JsonParser.parseString(body);
            if (!e.isJsonObject()) throw fail(400, "BAD_REQUEST", "expected a JSON object");
            return e.getAsJsonObject();
        }

        JsonArray jsonArray() {
            if (body.isBlank()) return new JsonArray();
            JsonElement e = JsonParser.parseString(body);
            if (e.isJsonNull()) return new JsonArray();
            if (!e.isJsonArray()) throw fail(400, "BAD_REQUEST", "expected a JSON array");
            return e.getAsJsonArray();
        }

        /** Form fields of an application/x-www-form-urlencoded body. */
        Map<String, String> form() { return parseQuery(body); }
    }

    // small readers for JSON request bodies
    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Integer integer(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsInt();
    }

    static LocalDate date(JsonObject o, String k) {
        String s = str(o, k);
        return s == null || s.isBlank() ? null : LocalDate.parse(s.substring(0, Math.min(10, s.length())));
    }
}
