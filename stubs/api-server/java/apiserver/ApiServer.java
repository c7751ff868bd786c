/*
 * Stand-in for the app's own backend (json API, legacy org.json requests, protobuf chart data and
 * the Auth0-style sign-in of a local account), run on 127.0.0.1 for the launcher and the tests.
 * JDK HttpServer plus Gson; answers from the data files under /api-server/ and from in-memory state
 * that lives as long as this server instance.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A failed request: HTTP status and the user message of the error body. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A raw answer with its own status and content type. */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** One request: method, path, query and form parameters, path variables, body, caller. */
    final class Req {
        final String method;
        final String path;
        final Map<String, String> q = new LinkedHashMap<>();
        final Map<String, String> vars = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        final byte[] body;

        Req(HttpExchange ex, byte[] body) {
            this.method = ex.getRequestMethod();
            this.path = ex.getRequestURI().getRawPath();
            this.body = body;
            parseForm(ex.getRequestURI().getRawQuery(), q);
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            String ct = header("content-type");
            if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), q);
            }
        }

        String header(String name) {
            return headers.get(name.toLowerCase());
        }

        String q(String key) {
            String v = q.get(key);
            return v == null || v.isEmpty() ? null : v;
        }

        String q(String key, String def) {
            String v = q(key);
            return v == null ? def : v;
        }

        /** A required parameter: missing gives HTTP 400. */
        String need(String key) {
            String v = q.containsKey(key) ? q.get(key) : vars.get(key);
            if (v == null || v.isEmpty()) {
                throw new Fail(400, "Parameter " + key + " fehlt");
            }
            return v;
        }

        int intQ(String key, int def) {
            String v = q(key);
            try {
                return v == null ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new Fail(400, "Parameter " + key + " ist keine Zahl");
            }
        }

        double num(String key) {
            return Fmt.parse(need(key), key);
        }

        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                throw new Fail(400, "Ungültiger JSON-Body");
            }
        }

        /** The signed-in account, or the error the app handles: 401 without, 410 with an expired token. */
        Store.Account user() {
            Store.Account a = optUser();
            if (a == null) {
                throw new Fail(token() == null ? 401 : 410, "Bitte melden Sie sich an");
            }
            return a;
        }

        Store.Account optUser() {
            String t = token();
            return t == null ? null : auth.account(t);
        }

        String token() {
            String h = header("authorization");
            if (h != null && h.regionMatches(true, 0, "Bearer ", 0, 7) && h.length() > 7) {
                String t = h.substring(7).trim();
                if (!t.isEmpty() && !"null".equals(t)) {
                    return t;
                }
            }
            String t = header("f100-authtoken");
            if (t == null) {
                t = q("AUTH_TOKEN");
            }
            return t == null || t.isEmpty() || "null".equals(t) ? null : t;
        }

        String base() {
            return baseUrl();
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuilder re = new StringBuilder();
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(template.substring(last))).append("/?");
            this.pattern = Pattern.compile(re.toString());
        }
    }

    private final List<Route> routes = new CopyOnWriteArrayList<>();
    /** Requests seen, "METHOD path?query" (for tests and the ad/tracking collectors). */
    final List<String> log = new CopyOnWriteArrayList<>();
    final Store store;
    final Auth auth;
    final NewsRoutes news;
    final MarketRoutes market;
    /** Google purchases a test registered: purchase token → product id. */
    private final Map<String, String> purchases = new java.util.concurrent.ConcurrentHashMap<>();
    private HttpServer server;
    /** The same routes over TLS, for clients that only speak https (the Auth0 SDK). */
    private HttpsServer tls;
    private Tls certificate;

    private ApiServer() {
        store = new Store();
        auth = new Auth(this);
        news = new NewsRoutes(this);
        market = new MarketRoutes(this);
        auth.routes();
        news.routes();
        market.routes();
        new DepotRoutes(this).routes();
        new UserRoutes(this).routes();
    }

    MarketRoutes market() {
        return market;
    }

    /**
     * Lets the purchase validation accept a Google purchase; only a test's own call does this, so
     * without it every receipt is answered as not paid.
     */
    public void addPurchase(String productId, String purchaseToken) {
        purchases.put(purchaseToken, productId);
    }

    /** A signed token of a local account for tests (negative seconds: an expired session). */
    public String token(String email, long validSeconds) {
        return auth.issue(store.accounts.get(email), "app", null, validSeconds);
    }

    /** Lets an account's session expire (a test's own call): its authenticated calls are then answered 410. */
    public void expireSession(String email) {
        auth.expire(email);
    }

    Map<String, String> purchases() {
        return purchases;
    }

    /** The product id of a registered purchase named by a receipt (JSON with purchaseToken, or the token), else null. */
    String purchased(String receipt) {
        if (receipt == null || receipt.isEmpty()) {
            return null;
        }
        String token = receipt;
        try {
            JsonObject o = JsonParser.parseString(receipt).getAsJsonObject();
            token = o.has("purchaseToken") ? o.get("purchaseToken").getAsString() : receipt;
        } catch (RuntimeException e) {
            // a bare token
        }
        return purchases.get(token);
    }

    void get(String template, Handler h) {
        routes.add(new Route("GET", template, h));
    }

    void post(String template, Handler h) {
        routes.add(new Route("POST", template, h));
    }

    /** GET and POST alike. */
    void any(String template, Handler h) {
        routes.add(new Route("*", template, h));
    }

    public static ApiServer start(int port) {
        ApiServer s = new ApiServer();
        try {
            s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        java.util.concurrent.ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        try {
            s.certificate = new Tls(s.auth.keys());
            s.tls = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            s.tls.setHttpsConfigurator(new HttpsConfigurator(s.certificate.serverContext()));
            s.tls.createContext("/", s::serve);
            s.tls.setExecutor(pool);
        } catch (Exception e) {
            throw new IllegalStateException("cannot start the https listener", e);
        }
        s.server.createContext("/", s::serve);
        s.server.setExecutor(pool);
        // The listeners' dispatcher threads inherit daemon status from the thread that starts
        // them, so a run that never calls stop() can still end.
        Thread starter = new Thread(() -> {
            s.tls.start();
            s.server.start();
        }, "api-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return s;
    }

    /** Port of the https listener (same routes). */
    public int httpsPort() {
        return tls.getAddress().getPort();
    }

    /** "127.0.0.1:<https port>", the form an Auth0 domain setting takes. */
    public String httpsHost() {
        return "127.0.0.1:" + httpsPort();
    }

    /** An SSLContext that trusts this server's self-signed certificate. */
    public javax.net.ssl.SSLContext clientSslContext() {
        return certificate.clientContext();
    }

    /** Makes this JVM trust the https listener (default SSLContext and trust store). */
    public void trustInThisJvm() {
        certificate.trustInThisJvm();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        tls.stop(0);
    }

    /** Requests received so far whose line contains the given text. */
    public List<String> requests(String contains) {
        List<String> out = new ArrayList<>();
        for (String l : log) {
            if (l.contains(contains)) {
                out.add(l);
            }
        }
        return out;
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("api-server on " + s.baseUrl());
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) throws IOException {
        Object result;
        byte[] body = ex.getRequestBody().readAllBytes();
        if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding")) && body.length > 0) {
            body = new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(body)).readAllBytes();
        }
        Req req = new Req(ex, body);
        String line = req.method + " " + req.path + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery());
        log.add(body.length > 0 && body.length < 4000 ? line + " " + new String(body, StandardCharsets.UTF_8) : line);
        try {
            result = dispatch(req);
        } catch (Fail f) {
            result = error(f.status, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            result = error(500, String.valueOf(e));
        }
        Raw raw;
        if (result instanceof Raw) {
            raw = (Raw) result;
        } else if (result instanceof byte[]) {
            raw = new Raw(200, "application/x-protobuf", (byte[]) result);
        } else {
            raw = new Raw(200, "application/json; charset=utf-8", GSON.toJson(result).getBytes(StandardCharsets.UTF_8));
        }
        raw.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        if (raw.type != null) {
            ex.getResponseHeaders().add("Content-Type", raw.type);
        }
        boolean empty = raw.body == null || raw.body.length == 0 || raw.status == 204 || "HEAD".equals(req.method);
        ex.sendResponseHeaders(raw.status, empty ? -1 : raw.body.length);
        if (!empty) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(raw.body);
            }
        }
        ex.close();
    }

    /** One request at a time: the in-memory state has no finer locking. */
    private synchronized Object dispatch(Req req) throws Exception {
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(req.path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!"*".equals(r.method) && !r.method.equals(req.method)) {
                continue;
            }
            for (int i = 0; i < r.names.size(); i++) {
                req.vars.put(r.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            }
            Object out = r.handler.handle(req);
            return out == null ? new JsonObject() : out;
        }
        throw new Fail(pathKnown ? 405 : 404, "Unbekannte Anfrage " + req.path);
    }

    /** Error body in the backend's shape (USER_MESSAGE is what AddPositionWrapperModel reads). */
    static Raw error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("TYPE", "ERROR");
        o.addProperty("ERROR_CODE", status);
        o.addProperty("USER_MESSAGE", message);
        o.addProperty("error", status == 401 || status == 410 ? "unauthorized" : "error");
        o.addProperty("error_description", message);
        return new Raw(status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    static Raw text(int status, String type, String body) {
        return new Raw(status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    static Raw redirect(String location) {
        Raw r = new Raw(302, null, null);
        r.headers.put("Location", location);
        return r;
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                into.put(k, v);
            }
        }
    }
}
